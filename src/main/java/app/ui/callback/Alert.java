/*
 * Both methods are abstract with no defaults, so every implementer must provide both loader calls.
 */
package app.ui.callback;

/**
 * A screen that shows a blocking loader while a request runs.
 */
public interface Alert {
    void showLoader();
    void hideLoader();
}
