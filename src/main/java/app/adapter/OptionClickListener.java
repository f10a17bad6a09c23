/*
 * One click listener serves two adapters, chosen by kind, with every value fixed at construction.
 * Kind 0 treats the owner as a LivePollOptionAdapter and submits a vote for the option. Any other
 * kind treats it as a QuizNavAdapter and asks its QuizQuestionFragment listener to select the
 * question.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.LivePollOptionModel;
import com.tornevo.core.model.QuizQuestionsModel;

import app.ui.QuizQuestionFragment;

public final class OptionClickListener implements View.OnClickListener {

    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object item;
    public final int index;

    // kind=0: owner=LivePollOptionAdapter, item=LivePollOptionModel
    // other kinds: owner=QuizNavAdapter, item=QuizQuestionsModel
    public OptionClickListener(RecyclerView.Adapter owner, Object item, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                LivePollOptionAdapter adapter = (LivePollOptionAdapter) owner;
                LivePollOptionModel option = (LivePollOptionModel) item;
                int i = index;

                // The vote passed is the option's current count plus one, and the key is built
                // from the index: index 2 with 7 votes sends 8, "option_2" and 2.
                adapter.listener.submitVote(option.getVoted() + 1L, "option_" + i, i);
                break;
            }
            default: {
                QuizNavAdapter adapter = (QuizNavAdapter) owner;
                QuizQuestionsModel question = (QuizQuestionsModel) item;
                // The cast below requires the QuizNavAdapter's listener to be a
                // QuizQuestionFragment; any other listener type throws ClassCastException on
                // click.
                int i = index;

                ((QuizQuestionFragment) adapter.listener).selectQuestion(question, i);
                break;
            }
        }
    }
}
