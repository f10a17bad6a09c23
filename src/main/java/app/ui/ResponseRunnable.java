/*
 * A deferred quiz step: submits the answer at position to the fragment's view model, then
 * redisplays the current question unless auto-next is disabled.
 */
package app.ui;

import app.util.ViewFinder;

public final class ResponseRunnable implements Runnable {
    public final QuizQuestionFragment owner;
    public final int position;

    @Override
    public void run() {
        QuizQuestionFragment owner = this.owner;
        int position = this.position;
        // Reads the questions when the runnable runs, not when it was created.
        owner.liveViewModel.submitResponse(position, owner.questions);
        if (!ViewFinder.isAutoNextDisabled()) {
            // currentQuestion is also read when the runnable runs, so it reflects any change made
            // by submitResponse.
            owner.displayQuestion(owner.currentQuestion);
        }
    }

    public ResponseRunnable(QuizQuestionFragment owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }
}
