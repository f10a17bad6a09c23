/*
 * Extends BaseView with paired payment start and done notifications.
 */
package app.ui.callback;

public interface PaymentView extends BaseView {
    void onPaymentStart();
    void onPaymentDone();
}
