/*
 * Every method is a default, and each group is a chain in which each name forwards its arguments
 * unchanged to the next, until the last one, which does nothing. An override in the middle of a
 * chain still receives calls made through any earlier name, but not calls made through later
 * names.
 */
package app.ui.callback;

import android.app.Activity;

import com.tornevo.core.model.ProductDataItem;

import java.util.List;

/**
 * Store and checkout callback (StoreViewModel). The screens give each answer their own name; the
 * view model calls the first name of each group and a screen overrides the name it uses:
 * the products (showProducts, onProductsLoaded); whether the no-item state shows in place of the
 * list (setLoading, setNoItemVisible, onLoadingChanged); the pincode check or a submitted request
 * (showPincodeStatus, showSubmitResult, onSubmitResult, onRequestResult); leaving the screen
 * (closeScreen, onBackRequested); a placed order (onPaymentResult, onOrderPlaced,
 * onProductAction); a failed request (onPaymentError, onErrorResponse, onItemAction,
 * onProductUpdated).
 */
public interface CheckoutCallback {

    default void showProducts(List<ProductDataItem> products) {
        onProductsLoaded(products);
    }

    default void onProductsLoaded(List<ProductDataItem> products) {
    }

    /**
     * Chain: setLoading, then setNoItemVisible, then onLoadingChanged. The flag keeps its meaning
     * (true means no items) through all three.
     */
    default void setLoading(boolean noItems) {
        setNoItemVisible(noItems);
    }

    default void setNoItemVisible(boolean noItems) {
        onLoadingChanged(noItems);
    }

    default void onLoadingChanged(boolean noItems) {
    }

    /**
     * A four-step chain ending in onRequestResult. success is a boxed Boolean, so it may be null,
     * and an override that unboxes it must allow for that.
     */
    default void showPincodeStatus(Boolean success, String message) {
        showSubmitResult(success, message);
    }

    default void showSubmitResult(Boolean success, String message) {
        onSubmitResult(success, message);
    }

    default void onSubmitResult(Boolean success, String message) {
        onRequestResult(success, message);
    }

    default void onRequestResult(Boolean success, String message) {
    }

    default void closeScreen() {
        onBackRequested();
    }

    default void onBackRequested() {
    }

    /**
     * Order chain: onPaymentResult, then onOrderPlaced, then onProductAction, with the activity
     * passed along unchanged.
     */
    default void onPaymentResult(int itemId, int itemType, String orderId, String amount, Activity activity) {
        onOrderPlaced(itemId, itemType, orderId, amount, activity);
    }

    default void onOrderPlaced(int itemId, int itemType, String orderId, String amount, Activity activity) {
        onProductAction(itemId, itemType, orderId, amount, activity);
    }

    default void onProductAction(int itemId, int itemType, String orderId, String amount, Activity activity) {
    }

    /**
     * A four-step error chain ending in onProductUpdated; itemType is passed unchanged, so the
     * last override can tell which kind of item the error belongs to.
     */
    default void onPaymentError(int code, String message, int itemType) {
        onErrorResponse(code, message, itemType);
    }

    default void onErrorResponse(int code, String message, int itemType) {
        onItemAction(code, message, itemType);
    }

    default void onItemAction(int code, String message, int itemType) {
        onProductUpdated(code, message, itemType);
    }

    default void onProductUpdated(int code, String message, int itemType) {
    }
}
