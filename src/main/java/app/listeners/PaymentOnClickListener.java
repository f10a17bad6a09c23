/*
 * Click listener that closes a payment sheet and calls paymentViewModel.callPaymentApi with the
 * item, its price converted by getTransactionPrice, and a host activity. Two constructors fill the
 * same fields. One serves the teacher details screen: it takes that screen's paymentDialog as the
 * sheet and a separate host. The other serves any PaymentActivity, with an explicit sheet and book
 * flag, and uses the activity itself as the host.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.tornevo.core.activity.UpTeacherDetailsActivity;

/**
 * Pay now on a payment sheet: the sheet closes and the item's order is created and paid through
 * the checkout (a teacher's course, or a book order with its book choice).
 */
public final class PaymentOnClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final Dialog sheet;
    public final int itemId;
    public final int itemType;
    public final String name;
    public final String price;
    public final Activity host;
    public final int isBookSelected;

    public PaymentOnClickListener(UpTeacherDetailsActivity activity, int itemId, int itemType, String name, String price, Activity host) {
        this.activity = activity;
        this.sheet = activity.paymentDialog;
        this.itemId = itemId;
        this.itemType = itemType;
        this.name = name;
        this.price = price;
        this.host = host;
        // The teacher-screen path always sends 0 as the book selection.
        this.isBookSelected = 0;
    }

    public PaymentOnClickListener(Dialog sheet, PaymentActivity activity, int itemId, int itemType, String name, String price, int isBookSelected) {
        this.activity = activity;
        this.sheet = sheet;
        this.itemId = itemId;
        this.itemType = itemType;
        this.name = name;
        this.price = price;
        this.host = activity;
        this.isBookSelected = isBookSelected;
    }

    @Override
    public void onClick(View view) {
        // The null check lets the payment start even when the listener was built with no sheet.
        if (sheet != null) {
            sheet.dismiss();
        }
        activity.paymentViewModel.callPaymentApi(activity, itemId, itemType, name, activity.paymentViewModel.getTransactionPrice(price),
                host, 0, 0, isBookSelected);
    }
}
