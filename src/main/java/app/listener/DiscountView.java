/*
 * Two callbacks for a payment screen: one shows payment progress, the other shows a text message.
 */
package app.listener;

/**
 * A folder course's purchase screen while it applies a discount and pays: the payment request's
 * progress and its notices.
 */
public interface DiscountView {
    void showPaymentProgress();

    void showNotice(String message);
}
