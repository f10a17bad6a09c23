/*
 * Extends BaseView with feedback error, result, summary and detail callbacks that carry codes and
 * strings.
 */
package app.ui.callback;

public interface FeedbackView extends BaseView {
    void showFeedbackError(String message);
    void showFeedbackResult(int resultCode, String message);
    void showFeedbackSummary(int count, int status, String arg1, String arg2);
    void showFeedbackDetail(int status, int arg1, String arg2, String arg3);
}
