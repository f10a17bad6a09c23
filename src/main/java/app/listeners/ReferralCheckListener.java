/*
 * Checkbox listener that reads the shown total and subtracts or adds referralCredits, then writes
 * the result back formatted. The credits are stored under CURRENT_REFERRAL_CREDITS while the box
 * is ticked and removed when it is cleared.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.ui.binding.PaymentDialogBinding;
import app.ui2.AppUtils;

/**
 * The activity side of the referral box in the payment dialog: takes the referral credits off the
 * total when ticked (keeping them in preferences for checkout) and adds them back when cleared.
 */
public final class ReferralCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PaymentActivity activity;
    public final double referralCredits;
    public final PaymentDialogBinding paymentsBinding;

    public ReferralCheckListener(PaymentActivity activity, double referralCredits, PaymentDialogBinding paymentsBinding) {
        this.activity = activity;
        this.referralCredits = referralCredits;
        this.paymentsBinding = paymentsBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The rupee sign and surrounding spaces are stripped before parsing; any other non-numeric
        // text throws NumberFormatException.
        double total = Double.parseDouble(paymentsBinding.total.getText().toString().replace("₹", "").trim());
        // Each change adjusts the current total. Example: ₹500 with 50 credits shows 450 when
        // ticked and 500 again when cleared.
        if (isChecked) {
            activity.preferences.edit().putString("CURRENT_REFERRAL_CREDITS", String.valueOf(referralCredits)).apply();
            paymentsBinding.total.setText(AppUtils.formatAmount(total - referralCredits));
        } else {
            activity.preferences.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
            paymentsBinding.total.setText(AppUtils.formatAmount(total + referralCredits));
        }
    }
}
