/*
 * Click handler for a payment dialog on the main screen: it closes that dialog and asks the
 * payment view model to call the payment API for the stored item, with the price taken from the
 * transaction helper by item key.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.MainActivity;

public final class PaymentClickListener7 implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final int itemId;
    public final String itemKey;
    public final Activity activity;
    public final int paymentMode;
    /**
     * The only constructor fixes paymentMode and extraFlag at 0, so callPaymentApi always receives
     * 0 for both.
     */
    public final int extraFlag;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.mainActivity;
        int itemId = this.itemId;
        String itemKey = this.itemKey;
        Activity activity = this.activity;
        int paymentMode = this.paymentMode;
        int extraFlag = this.extraFlag;
        mainActivity.paymentDialog.dismiss();
        // mainActivity supplies the dialog, the view model and the price lookup, while the
        // separate activity argument is only passed through to callPaymentApi.
        mainActivity.paymentViewModel.callPaymentApi(mainActivity, itemId,
                mainActivity.transactionHelper.getTransactionPrice(itemKey), activity, 0, paymentMode, extraFlag);
    }

    public PaymentClickListener7(MainActivity mainActivity, int itemId, String itemKey, Activity activity) {
        this.mainActivity = mainActivity;
        this.itemId = itemId;
        this.itemKey = itemKey;
        this.activity = activity;
        paymentMode = 0;
        extraFlag = 0;
    }
}
