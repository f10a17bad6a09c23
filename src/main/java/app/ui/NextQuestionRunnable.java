package app.ui;

import app.ui2.AppUtils;

/**
 * After an option is chosen: the answer is recorded, then with auto-next the next question shows;
 * otherwise the question stays, with its navigation showing it answered.
 */
public final class NextQuestionRunnable implements Runnable {
    public final QuizQuestionFragment owner;
    public final int option;

    public NextQuestionRunnable(QuizQuestionFragment owner, int option) {
        this.owner = owner;
        this.option = option;
    }

    @Override
    public void run() {
        if (!owner.isAdded() || owner.currentQuestion == null) {
            return;
        }
        owner.liveViewModel.saveAnswer(owner.currentQuestion, option);
        if (AppUtils.isAutoNextEnabled()) {
            owner.liveViewModel.loadNextQuestion(owner.questions);
        } else {
            owner.setupQuestionNav(owner.questions);
        }
    }
}
