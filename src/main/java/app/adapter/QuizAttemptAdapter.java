/*
 * Lists quiz questions for one result type, each with a number badge and the question content. The
 * AttemptType is set at construction and read in each view holder's constructor to tint the badge
 * green, red or grey, so the whole list shares one colour. Question text that has a closing math
 * tag goes to a MathView; anything else goes to the AdvancedWebView, and the view not used is
 * hidden. The question list is copied at construction.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher3;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionsModel;
import com.starwebindia.shubhamclassesapp.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.List;

public final class QuizAttemptAdapter extends RecyclerView.Adapter {
  public Context context;
  
  public int attemptMode;
  
  public AttemptType attemptType;
  
  /**
   * A private copy of the caller's list, read by position.
   */
  public ArrayList questions;
  
  public QuizAttemptAdapter(Context paramContext, List<QuizQuestionsModel> paramList, AttemptType paramAttemptType, int paramInt) {
    this.context = paramContext;
    this.questions = new ArrayList<>(paramList);
    this.attemptType = paramAttemptType;
    this.attemptMode = paramInt;
  }
  
  @Override
  public final int getItemCount() {
    ArrayList arrayList = this.questions;
    // Reports zero items if the list is null.
    return (arrayList != null) ? arrayList.size() : 0;
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
    QuizAttemptViewHolder quizAttemptViewHolder = (QuizAttemptViewHolder)paramViewHolder;
    ArrayList arrayList = this.questions;
    QuizQuestionsModel quizQuestionsModel = (QuizQuestionsModel)arrayList.get(paramInt);
    // Text containing "</math>" is sent to MathView; other text, such as plain HTML, goes to the
    // web view. Both visibilities are set on every bind because a recycled holder may last have
    // shown the other renderer.
    if (quizQuestionsModel.getQuestion().contains("</math>")) {
      quizAttemptViewHolder.solutionWebView.setVisibility(8);
      quizAttemptViewHolder.mathView.setVisibility(0);
      quizAttemptViewHolder.mathView.setText(quizQuestionsModel.getQuestion());
    } else {
      quizAttemptViewHolder.solutionWebView.setVisibility(0);
      quizAttemptViewHolder.mathView.setVisibility(8);
      quizAttemptViewHolder.solutionWebView.c(quizQuestionsModel.getQuestion());
    } 
    quizAttemptViewHolder.questionNumberView.setText(quizQuestionsModel.getId());
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
    View view = LayoutInflater.from(this.context).inflate(R.layout.quiz_attempt_list_content, paramViewGroup, false);
    return new QuizAttemptViewHolder(view);
  }
  
  public final class QuizAttemptViewHolder extends RecyclerView.ViewHolder {
    /**
     * An explicit reference to the enclosing adapter, for listeners that are built with this
     * holder.
     */
    public final QuizAttemptAdapter adapter = QuizAttemptAdapter.this;
    public Button fullSolutionButton;
    
    public MathView mathView;
    
    public TextView questionNumberView;
    
    public AdvancedWebView solutionWebView;
    
    public QuizAttemptViewHolder(View param1View) {
      super(param1View);
      this.questionNumberView = (TextView)param1View.findViewById(R.id.attempt_question_number);
      this.solutionWebView = (AdvancedWebView)param1View.findViewById(R.id.question_solution);
      this.mathView = (MathView)param1View.findViewById(R.id.question_solution_maths);
      this.fullSolutionButton = (Button)param1View.findViewById(R.id.full_solution);
      // The tint is chosen once per holder, which is enough because the type is fixed for the
      // whole adapter. Any other type keeps the layout's own background tint.
      switch (QuizAttemptAdapter.this.attemptType) {
        case correct:
          this.questionNumberView.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(QuizAttemptAdapter.this.context, R.color.green_500));
          break;
        case wrong:
          this.questionNumberView.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(QuizAttemptAdapter.this.context, R.color.red_500));
          break;
        case unattempted:
          this.questionNumberView.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(QuizAttemptAdapter.this.context, R.color.grey_40));
          break;
        default:
          break;
      } 
      // The full-solution button and the web view's touches both get listeners built with this
      // holder. The button's dispatcher uses mode 2.
      this.fullSolutionButton.setOnClickListener((View.OnClickListener)new ClickDispatcher3(this, 2));
      this.solutionWebView.setOnTouchListener(new TouchClickListener(this));
    }
  }
}
