package app.ui.callback;

/**
 * Base view contract shared by the screen callbacks. Provides common loading, error,
 * and feedback display methods.
 */
public interface BaseView {
    void showProgress();
    void hideProgress();
    void showError(String message);
    void showToast(String message);
    /**
     * The three trailing ints are passed through unchanged, and each implementer gives them
     * meaning.
     */
    void showStatusDialog(int statusCode, String message, int index, int type, int extra);
    /**
     * Separate from showError so expired sessions can be handled apart from ordinary failures.
     */
    void onSessionExpired();
    void showAlertDialog(String title, String message, int code);
    void onRetry();
}
