/*
 * Runs a delayed task for the live player screen, chosen by mode. Mode 0 sets canComment back to
 * true; LiveChatClickListener schedules this after each comment. Any other mode submits the
 * selected quiz option, with the stream id and the current quiz's id, through the quiz view model.
 */
package app.listeners;

import com.tornevo.core.activity.LivePlayer2Activity;

public final class LivePlayerRunnable implements Runnable {

    public final LivePlayer2Activity liveActivity;
    public final int mode;

    public LivePlayerRunnable(LivePlayer2Activity liveActivity, int mode) {
        this.mode = mode;
        this.liveActivity = liveActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                this.liveActivity.canComment = true;
            }
            default -> {
                LivePlayer2Activity liveActivity = this.liveActivity;
                liveActivity.quizViewModel.submitAnswer(liveActivity.selectedOption, liveActivity.streamId, liveActivity.currentQuiz.getId());
            }
        }
    }
}
