/*
 * PaymentActivity subclass that acts as checkout listener, payment view and payment host at once.
 * initPayment sends the order through paymentViewModel with this activity as the view.
 * onPaymentSuccess hands the payment id back to the same view model, and failures and plain
 * messages only show toasts.
 */
package app.listeners;

import android.os.Bundle;
import android.widget.Toast;

import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.Appx;

import app.analytics.AnalyticsTracker;
import app.logging.Logger2;
import app.ui.callback.PaymentHost;
import app.ui.callback.PaymentResultView;

/**
 * Base of the course and purchase screens: the base activity plus what buying needs. It hears the
 * checkout's answer (a payment taken is reported to the server, which grants the item; a failed
 * or cancelled one only tells the user), a coupon's discount, and logs course events.
 */
public class ContextHost extends PaymentActivity implements PaymentResultWithDataListener, PaymentResultView, PaymentHost {

    /** Readies the screen before a course fragment starts; the detail screen does its part here. */
    public void prepareActivity() {
    }

    /**
     * A course paid from its detail screen's own payment sheet: its order (with the coupon and
     * plan applied there) and the checkout for the transaction price (paise).
     */
    public void initPayment(int itemId, int itemType, String name, String price, int isStudyMaterialSelected, int bookSelected) {
        // This activity is passed both as the first argument and as the host listener.
        paymentViewModel.callPaymentApi(this, itemId, itemType, name, price, this, 0, isStudyMaterialSelected, bookSelected);
    }

    /** Logs a course event (such as "View Demo") for an item. */
    public void logEvent(String event, int itemType, int itemId, boolean purchased) {
        Bundle bundle = new Bundle();
        bundle.putInt("item_type", itemType);
        bundle.putInt("item_id", itemId);
        bundle.putBoolean("purchased", purchased);
        // Uses the application instance when it exists and falls back to this activity as the
        // context.
        new AnalyticsTracker(Appx.instance != null ? Appx.instance : this).logEvent(event, bundle);
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData data) {
        Logger2.log("Payment taken: " + paymentId);
        // Only the payment id is passed on; the PaymentData is not read.
        paymentViewModel.savePurchase(this, paymentId);
    }

    @Override
    public void onPaymentError(int code, String message, PaymentData data) {
        Logger2.log("Payment not taken: " + code + " " + message);
        // The code and message go only to the log; the user sees a fixed string resource.
        Toast.makeText(this, getResources().getString(R.string.payment_not_completed), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(String message) {
        // A short toast, unlike the long one shown for a failed payment.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
