/*
 * Handles a dialog button by submitting the owning quiz fragment's quiz through its liveViewModel,
 * whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class SubmitQuizListener implements DialogInterface.OnClickListener {

    public final QuizQuestionFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.liveViewModel.submitQuiz();
    }

    public SubmitQuizListener(QuizQuestionFragment owner) {
        this.owner = owner;
    }
}
