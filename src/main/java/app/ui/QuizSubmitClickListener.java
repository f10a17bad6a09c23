/*
 * Handles the quiz submit buttons by type code. Type 0 submits the fragment's questions through
 * the live view model at once. Any other type first asks for confirmation in an alert, whose Yes
 * button hands off to SubmitQuizListener and whose No button uses the shared dismiss listener.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.starwebindia.shubhamclassesapp.R;

public final class QuizSubmitClickListener implements View.OnClickListener {

    public final QuizQuestionFragment owner;
    public final int type;

    public QuizSubmitClickListener(QuizQuestionFragment owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type){
            case 0:
                owner.liveViewModel.submitResponse(0, owner.questions);
                break;

            default:{
                QuizQuestionFragment fragment = owner;
                int INITIAL_INDEX = QuizQuestionFragment.INITIAL_INDEX;
                // getActivity() must be non-null here, so the fragment has to be attached when the
                // button is tapped.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setMessage(fragment.getActivity().getResources().getString(R.string.are_you_sure_you_want_to_submit_the_quiz));
                builder.setPositiveButton("Yes", new SubmitQuizListener(fragment));
                builder.setNegativeButton("No", DismissDialogListener.DISMISS);
                builder.create().show();
            }
        }
    }
}
