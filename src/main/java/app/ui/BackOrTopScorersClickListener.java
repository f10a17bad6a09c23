/*
 * Handles two clicks on a quiz overview screen, chosen by the action code given at construction.
 * Code 0 leaves the screen, and any other code starts loading top scorers. The leave path either
 * finishes the activity or pops a back stack. The loading path shows the owner's progress dialog,
 * then asks its view model to fetch scorers for the owner's quiz id.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class BackOrTopScorersClickListener implements View.OnClickListener {
    public final int action;
    public final QuizOverviewFragment owner;

    public BackOrTopScorersClickListener(QuizOverviewFragment quizOverviewFragment, int i) {
        this.action = i;
        this.owner = quizOverviewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                QuizOverviewFragment owner = this.owner;
                if (owner.finishOnBack) {
                    owner.getActivity().finish();
                } else {
                    // A null owner context makes this call throw NullPointerException, and the
                    // fragment's parent manager pops the stack instead.
                    try {
                        ((FragmentActivity) owner.context).getSupportFragmentManager().popBackStack();
                    } catch (NullPointerException e) {
                        owner.getParentFragmentManager().popBackStack();
                    }
                }
                return;
            }
            default: {
                QuizOverviewFragment owner = this.owner;
                owner.progressDialog.setMessage("Loading Top Scorers ...");
                owner.progressDialog.show();
                owner.mainViewModel.fetchQuizTopScorers(owner, owner.quizId);
                return;
            }
        }
    }
}
