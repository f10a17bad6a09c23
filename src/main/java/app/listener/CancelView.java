/*
 * One-method callback a screen implements to hear a cancel request.
 */
package app.listener;

/**
 * A screen whose open request (a purchase sheet) the user can cancel.
 */
public interface CancelView {
    void onCancelRequested();
}
