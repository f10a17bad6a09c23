package app.ui.callback;

import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestTitleModel;

/**
 * Answers of the video quiz view model: a quiz or test that a video links to, once loaded.
 */
public interface VideoPlayerCallbacks {
    /** The quiz was loaded and can be attempted. */
    void openQuizAttempt(QuizTitleModel quiz);

    /** The test was loaded by its title id; flag is the one the request carried. */
    void onTestTitleClick(TestTitleModel test, boolean flag);

    /** The test was attempted before: the host offers its result or another attempt. */
    void onRecordSelectedDialog(TestTitleModel test, boolean showAnswers);

    /** The test is to be attempted now. */
    void onTestSelected(TestTitleModel test);

    /** True while a request is running. */
    void onLoadingChanged(boolean loading);
}
