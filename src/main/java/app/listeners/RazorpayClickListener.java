/*
 * Click listener on the home screen that closes its bottom sheet and starts the order through
 * paymentViewModel.callPaymentApi. It passes the combo id, the price converted by
 * getTransactionPrice and a separate payment activity.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.MainActivity;

/**
 * Pay now on the home screen's combo payment sheet: the sheet closes and the combo's order is
 * created and paid through the checkout.
 */
public final class RazorpayClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int comboId;
    public final String price;
    public final Activity paymentActivity;

    public RazorpayClickListener(MainActivity activity, int comboId, String price, Activity paymentActivity) {
        this.activity = activity;
        this.comboId = comboId;
        this.price = price;
        this.paymentActivity = paymentActivity;
    }

    @Override
    public void onClick(View view) {
        activity.bottomSheetDialog.dismiss();
        // This uses the callPaymentApi overload that takes no item type or name.
        activity.paymentViewModel.callPaymentApi(activity, comboId, activity.paymentViewModel.getTransactionPrice(price), paymentActivity, 0, 0, 0);
    }
}
