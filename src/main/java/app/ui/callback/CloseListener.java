/*
 * Adds one request to BaseView, onCloseRequested, which the screen answers by closing itself.
 */
package app.ui.callback;

/**
 * Screen that closes itself once its job is done (e.g. the Aadhaar upload was accepted).
 */
public interface CloseListener extends BaseView {
    void onCloseRequested();
}
