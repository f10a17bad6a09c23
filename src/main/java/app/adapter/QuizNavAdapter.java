/*
 * Draws the quiz's question navigator: one numbered cell per question, styled by whether the
 * question has a recorded answer and whether it is the current question. Each bind scans the whole
 * response list for entries whose qid equals the question id. When the current question turns out
 * to be answered, its option goes to the listener, cast to QuizQuestionFragment, through
 * showAnswerState. Cell clicks go to an OptionClickListener built with this adapter, the question
 * and its position.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.QuizQuestionFragment;
import app.ui.callback.TimetableView;
import app.logging.Logger2;
import app.ui.binding.CardSliderBinding;
import app.util.ViewFinder;

import java.util.List;

public final class QuizNavAdapter extends RecyclerView.Adapter {
    public List<QuizQuestionsModel> questions;
    public Activity activity;
    public TimetableView listener;
    public List<QuizQuestionResponseModel> responses;
    public QuizQuestionsModel currentQuestion;

    public QuizNavAdapter(Activity activity2, TimetableView listener2, List<QuizQuestionsModel> questions2,
            List<QuizQuestionResponseModel> responses2, QuizQuestionsModel currentQuestion2) {
        this.questions = questions2;
        this.activity = activity2;
        this.listener = listener2;
        this.responses = responses2;
        this.currentQuestion = currentQuestion2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QuizNavViewHolder holder = (QuizNavViewHolder) viewHolder;
        QuizQuestionsModel question = this.questions.get(position);
        QuizQuestionResponseModel response = null;
        // The last response that matches this question wins
        for (QuizQuestionResponseModel resModel : this.responses) {
            // Each bound cell costs one pass over the responses, so binding n questions against m
            // responses makes n times m comparisons.
            if (question.getId().equals(resModel.getQid())) {
                Logger2.log(android.support.v4.media.c_2.l("Attempt : ").append(resModel.toString()).toString());
                response = resModel;
            }
        }
        ((TextView) holder.binding.numberView).setText(String.valueOf(position + 1));
        // An option of "0" counts as unattempted, as does having no matching response. For
        // example, a response with option "2" on the current question gets
        // attempted_current_drawable and calls showAnswerState(2).
        if (response != null && !"0".equals(response.getOption())) {
            ((TextView) holder.binding.numberView)
                    .setBackgroundResource(this.currentQuestion.getId().equals(question.getId())
                    ? R.drawable.attempted_current_drawable
                    : R.drawable.attempted_drawable);
            ((TextView) holder.binding.numberView).setTextColor(-1);
            if (this.currentQuestion.getId().equals(question.getId())) {
                TimetableView listener = this.listener;
                // The listener must actually be a QuizQuestionFragment, or the cast throws
                // ClassCastException. The option must parse as an int, or parseInt throws
                // NumberFormatException.
                int option = Integer.parseInt(response.getOption());
                ((QuizQuestionFragment) listener).showAnswerState(option);
            }
        } else {
            ((TextView) holder.binding.numberView)
                    .setBackgroundResource(this.currentQuestion.getId().equals(question.getId())
                    ? R.drawable.unattempted_current_drawable
                    : R.drawable.unattempted_drawable);
            ((TextView) holder.binding.numberView).setTextColor(
                    Color.parseColor(this.currentQuestion.getId().equals(question.getId()) ? "#000000" : "#818080"));
        }
        // Both branches are needed because holders are recycled: resetting the typeface to null
        // clears the bold style a cell kept from when it was the current question.
        if (this.currentQuestion.getId().equals(question.getId())) {
            TextView textView = (TextView) holder.binding.numberView;
            textView.setTypeface(textView.getTypeface(), 1);
        } else {
            ((TextView) holder.binding.numberView).setTypeface(null);
        }
        ((RelativeLayout) holder.binding.container).setOnClickListener(new OptionClickListener(this, question, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.element_quiz_nav, parent, false);
        RelativeLayout it = (RelativeLayout) inflate;
        // The root must be a RelativeLayout, and a missing question_number view fails at once with
        // a NullPointerException naming its resource.
        TextView questionNumber = (TextView) ViewFinder.findChildViewById(inflate, R.id.question_number);
        if (questionNumber == null) {
            String message = "Missing required view with ID: "
                    .concat(inflate.getResources().getResourceName(R.id.question_number));
            throw new NullPointerException(message);
        }
        CardSliderBinding itemView = new CardSliderBinding(it, it, questionNumber, 4);
        return new QuizNavViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        return this.questions.size();
    }

    public static final class QuizNavViewHolder extends RecyclerView.ViewHolder {
        public CardSliderBinding binding;

        public QuizNavViewHolder(CardSliderBinding binding2) {
            super(binding2.getRoot());
            this.binding = binding2;
        }
    }
}
