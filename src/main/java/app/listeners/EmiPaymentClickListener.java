/*
 * Click listener for a payment sheet's pay-later option. It closes the sheet, strips the literal
 * "EMI - " prefix from the amount, converts the rest through getTransactionPrice, and starts
 * bharatXViewModel's payment with the result as a long.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Pay later on a book order's payment sheet: the sheet closes and a pay-later transaction is
 * started for the order.
 */
public final class EmiPaymentClickListener implements View.OnClickListener {
    public final Dialog sheet;
    public final PaymentActivity activity;
    public final String amount;
    public final int itemType;
    public final int itemId;

    public EmiPaymentClickListener(Dialog sheet, PaymentActivity activity, String amount, int itemType, int itemId) {
        this.sheet = sheet;
        this.activity = activity;
        this.amount = amount;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
        // The converted price is parsed with Long.parseLong, so a non-numeric result throws
        // NumberFormatException.
        long paise = Long.parseLong(activity.paymentViewModel.getTransactionPrice(amount.replace("EMI - ", "")));
        activity.bharatXViewModel.initiatePayment(activity, paise, itemType, itemId, "");
    }
}
