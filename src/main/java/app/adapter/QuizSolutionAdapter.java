/*
 * Shows each quiz question with its correct answer and its solution. onCreateViewHolder finds nine
 * child views and wraps them in an ItemQuizSolutionBinding, throwing if any is missing.
 * onBindViewHolder picks the correct option from the question's answer number and shows or hides
 * each text and image part according to whether the question has it. The video solution button
 * gets a listener holding the adapter and the question.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemQuizSolutionBinding;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import com.tornevo.core.model.QuizQuestionsModel;
import com.starwebindia.shubhamclassesapp.R;

import io.github.kexanie.library.MathView;

import java.util.List;

public final class QuizSolutionAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * One row per question, in list order; the adapter only reads this list.
     */
    public List<QuizQuestionsModel> questions;
    
    public QuizSolutionAdapter(Context context, List<QuizQuestionsModel> questions) {
        this.context = context;
        this.questions = questions;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_solution, parent, false);
        
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.answer;
        // Lookups run in a fixed order with missingId moved ahead of each one, so the exception
        // names the first absent child; the root must be a LinearLayout.
        MathView answer = (MathView) ViewFinder.findView(v, R.id.answer);
        if (answer != null) {
            missingId = R.id.answer_image;
            ImageView answerImage = (ImageView) ViewFinder.findView(v, R.id.answer_image);
            if (answerImage != null) {
                missingId = R.id.question;
                MathView question = (MathView) ViewFinder.findView(v, R.id.question);
                if (question != null) {
                    missingId = R.id.question_image;
                    ImageView questionImage = (ImageView) ViewFinder.findView(v, R.id.question_image);
                    if (questionImage != null) {
                        missingId = R.id.solution_header;
                        MathView solutionHeader = (MathView) ViewFinder.findView(v, R.id.solution_header);
                        if (solutionHeader != null) {
                            missingId = R.id.solution_image;
                            ImageView solutionImage = (ImageView) ViewFinder.findView(v, R.id.solution_image);
                            if (solutionImage != null) {
                                missingId = R.id.solution_layout;
                                LinearLayout solutionLayout = (LinearLayout) ViewFinder.findView(v, R.id.solution_layout);
                                if (solutionLayout != null) {
                                    missingId = R.id.solution_text;
                                    MathView solutionText = (MathView) ViewFinder.findView(v, R.id.solution_text);
                                    if (solutionText != null) {
                                        missingId = R.id.video_solution;
                                        Button videoSolution = (Button) ViewFinder.findView(v, R.id.video_solution);
                                        if (videoSolution != null) {
                                            LinearLayout root = (LinearLayout) v;
                                            ItemQuizSolutionBinding binding = new ItemQuizSolutionBinding(root, answer, answerImage, question, questionImage, solutionHeader, solutionImage,
                                                    solutionLayout, solutionText, videoSolution);
                                            return new QuizSolutionViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(v.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QuizSolutionViewHolder holder = (QuizSolutionViewHolder) viewHolder;
        QuizQuestionsModel item = questions.get(position);
        
        ((MathView) holder.binding.question).setText(String.format("%s) %s", position + 1, item.getQuestion()));
        
        // Each optional image follows one rule: shown and loaded when its path is present,
        // otherwise hidden, which also clears an image left on a recycled row.
        if (!AppUtils.isEmpty(item.getQuestionImage())) {
            ((ImageView) holder.binding.questionImage).setVisibility(View.VISIBLE);
            AppUtils.loadImage(context, (ImageView) holder.binding.questionImage, item.getQuestionImage());
        } else {
            ((ImageView) holder.binding.questionImage).setVisibility(View.GONE);
        }
        
        // Both start empty, so an answer value outside "1" to "5" leaves them at these starting
        // values.
        String answer = "";
        String answerImage = "";
        
        // The answer is the option number as a string; "3", for example, selects option 3's text
        // and image.
        switch (item.getAnswer()) {
            case "1": {
                answer = item.getOption1();
                answerImage = item.getOptionImage1();
                break;
            }
            case "2": {
                answer = item.getOption2();
                answerImage = item.getOptionImage2();
                break;
            }
            case "3": {
                answer = item.getOption3();
                answerImage = item.getOptionImage3();
                break;
            }
            case "4": {
                answer = item.getOption4();
                answerImage = item.getOptionImage4();
                break;
            }
            case "5": {
                answer = item.getOption5();
                answerImage = item.getOptionImage5();
                break;
            }
        }
        
        ((MathView) holder.binding.answer).setText(answer.trim());
        
        if (!AppUtils.isEmpty(answerImage)) {
            ((ImageView) holder.binding.answerImage).setVisibility(View.VISIBLE);
            AppUtils.loadImage(context, (ImageView) holder.binding.answerImage, answerImage);
        } else {
            ((ImageView) holder.binding.answerImage).setVisibility(View.GONE);
        }
        
        ((Button) holder.binding.videoSolution).setVisibility(AppUtils.isEmpty(item.getSolutionVideo()) || item.getSolutionVideo().equalsIgnoreCase("0") ? View.GONE : View.VISIBLE);
        ((Button) holder.binding.videoSolution).setOnClickListener(new ActionClickListener(this, item, 7));
        
        // Heading and text are trimmed before the emptiness checks below, so those checks see each
        // value without its surrounding spaces.
        String solutionText = item.getSolutionText().trim();
        String solutionHeading = item.getSolutionHeading().trim();
        
        if (!AppUtils.isEmpty(solutionHeading)) {
            ((MathView) holder.binding.solutionHeader).setVisibility(View.VISIBLE);
            ((MathView) holder.binding.solutionHeader).setText(solutionHeading);
        } else {
            ((MathView) holder.binding.solutionHeader).setVisibility(View.GONE);
        }
        
        if (!AppUtils.isEmpty(solutionText)) {
            ((MathView) holder.binding.solutionText).setVisibility(View.VISIBLE);
            ((MathView) holder.binding.solutionText).setText(solutionText);
        } else {
            ((MathView) holder.binding.solutionText).setVisibility(View.GONE);
        }
        
        // The solution image uses the same show-or-hide rule as the question and answer images.
        if (!AppUtils.isEmpty(item.getSolutionImage())) {
            ((ImageView) holder.binding.solutionImage).setVisibility(View.VISIBLE);
            AppUtils.loadImage(context, (ImageView) holder.binding.solutionImage, item.getSolutionImage());
        } else {
            ((ImageView) holder.binding.solutionImage).setVisibility(View.GONE);
        }
    }
    
    @Override
    public int getItemCount() {
        return questions.size();
    }
    
    public final class QuizSolutionViewHolder extends RecyclerView.ViewHolder {
        public ItemQuizSolutionBinding binding;
        
        public QuizSolutionViewHolder(ItemQuizSolutionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
