/*
 * Unlike a chain, each default here fans one signal out to several names at once: the discount
 * goes to six names, loading start to five, loading end to six and a message to two. All the
 * receiving names do nothing by default, so a screen overrides the one it uses, and overriding two
 * names of the same signal runs both. Only showError is abstract, so every implementer must
 * provide it.
 */
package app.ui.callback;

import com.tornevo.core.model.DiscountModel;

/**
 * A screen that applies a coupon or takes a payment: it hears the coupon's discount (null when the
 * coupon is not valid), loading start and end, messages and errors. Each screen gives these
 * signals its own name; the defaults hand a signal to every name, so a screen hears it under the
 * one it overrides.
 */
public interface PaymentResultView {

    /** The coupon's discount, or null when the coupon is not valid. */
    default void onDiscountResult(DiscountModel discount) {
        // The discount, null included, is passed unchanged to each name in a fixed order. A screen
        // that overrides more than one of them hears it that many times.
        showDiscount(discount);
        onDiscountApplied(discount);
        onDiscountLoaded(discount);
        showCouponResult(discount);
        applyDiscount(discount);
        onDiscountFetched(discount);
    }

    default void showDiscount(DiscountModel discount) {
    }

    default void onDiscountApplied(DiscountModel discount) {
    }

    default void onDiscountLoaded(DiscountModel discount) {
    }

    default void showCouponResult(DiscountModel discount) {
    }

    default void applyDiscount(DiscountModel discount) {
    }

    default void onDiscountFetched(DiscountModel discount) {
    }

    /** A request for the screen has started. */
    default void showLoading() {
        // Calls all five start names in order, ending with onLoadingStarted.
        showProgress2();
        showProgress3();
        showProgress4();
        showProgress5();
        onLoadingStarted();
    }

    default void showProgress2() {
    }

    default void showProgress3() {
    }

    default void showProgress4() {
    }

    default void showProgress5() {
    }

    default void onLoadingStarted() {
    }

    /** The request has ended. */
    default void hideLoading() {
        // Calls each end name in the order listed; nothing is kept between showLoading and this
        // call.
        dismissProgress();
        dismissProgressDialog();
        hideProgress2();
        onLoadingStopped();
        onProgressDismissed();
        onFailure();
    }

    default void dismissProgress() {
    }

    default void dismissProgressDialog() {
    }

    default void hideProgress2() {
    }

    default void onLoadingStopped() {
    }

    default void onProgressDismissed() {
    }

    default void onFailure() {
    }

    /**
     * A message reaches both toast names in turn.
     */
    default void showMessage(String message) {
        showToast2(message);
        showToast3(message);
    }

    default void showToast2(String message) {
    }

    default void showToast3(String message) {
    }

    /** An error of the payment service (the screen's base view shows it). */
    void showError(String message);

    default void showErrorMessage(String message) {
    }

    default void showErrorToast(String message) {
    }

    default void showError3(String message) {
    }

    default void showError7(String message) {
    }
}
