/*
 * Applies or removes referral credits on the payment dialog's displayed total when a checkbox
 * toggles. Checking stores the credits under CURRENT_REFERRAL_CREDITS and subtracts them.
 * Unchecking passes the same key to a helper with the preferences and adds the credits back. Each
 * time, the total is read from the text view itself.
 */
package app.ui;

import android.widget.CompoundButton;

import app.ui.binding.PaymentDialogBinding;
import app.ui2.AppUtils;

public final class ReferralCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseCourseFragment fragment;

    public final double referralCredits;

    public final PaymentDialogBinding paymentsBinding;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BaseCourseFragment customFragment = this.fragment;
        double credits = this.referralCredits;
        PaymentDialogBinding paymentDialogBinding = this.paymentsBinding;
        if (isChecked) {
            cm.a_2.b("CustomFragment referral checked");
            customFragment.prefs.edit().putString("CURRENT_REFERRAL_CREDITS", String.valueOf(credits)).apply();
            // The rupee sign is removed and the text trimmed before parsing; for example, "₹
            // 500.0" becomes 500.0, and with 50 credits the new total is formatted from 450.0. Any
            // other text causes Double.parseDouble to throw NumberFormatException.
            double parseDouble = Double.parseDouble(paymentDialogBinding.total.getText().toString().replace("₹", "").trim());
            paymentDialogBinding.total.setText(AppUtils.formatAmount(parseDouble - credits));
            return;
        }
        cm.a_2.b("CustomFragment referral unchecked");
        android.support.v4.media.c_2.o(customFragment.prefs, "CURRENT_REFERRAL_CREDITS");
        double parseDouble = Double.parseDouble(paymentDialogBinding.total.getText().toString().replace("₹", "").trim());
        // Adding the credits back gives the original total only if nothing else changed the text
        // between the two toggles.
        paymentDialogBinding.total.setText(AppUtils.formatAmount(parseDouble + credits));
    }

    public ReferralCheckListener(BaseCourseFragment customFragment, double referralCredits, PaymentDialogBinding paymentDialogBinding) {
        this.fragment = customFragment;
        this.referralCredits = referralCredits;
        this.paymentsBinding = paymentDialogBinding;
    }
}
