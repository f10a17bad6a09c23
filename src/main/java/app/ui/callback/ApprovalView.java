/*
 * Extends BaseView with paired start and done notifications for an approval step.
 */
package app.ui.callback;

public interface ApprovalView extends BaseView {
    void onApprovalStart();
    void onApprovalDone();
}
