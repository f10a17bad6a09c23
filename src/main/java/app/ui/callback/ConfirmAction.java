/*
 * Has a single abstract method, so a dialog can take it as a lambda.
 */
package app.ui.callback;

/**
 * What a confirmation dialog does once the user confirms.
 */
public interface ConfirmAction {
    void onConfirm();
}
