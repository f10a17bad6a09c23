/*
 * Reacts to the referral-credit checkbox on a payment dialog. Checking it records the credits in
 * preferences and shows the total minus the credits. Unchecking removes the record and shows the
 * full total again.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.tornevo.core.model.PaymentDetailsModel;

import app.ui.binding.PaymentDialogBinding;

import app.logging.Logger2;

public final class ReferralCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PaymentDialogBinding binding;
    public final double referralCredits;
    public final double totalAmount;
    public final PaymentDetailsModel paymentDetails;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PaymentDialogBinding paymentDialogBinding = this.binding;
        double credits = this.referralCredits;
        double total = this.totalAmount;
        PaymentDetailsModel paymentDetailsModel = this.paymentDetails;
        if (isChecked) {
            Logger2.log("AppUtil referral");
            // Credits are saved as text, for example 50.0, under a key that unchecking removes.
            AppUtils.getPrefs(paymentDialogBinding.rootLayout.getContext()).edit().putString("CURRENT_REFERRAL_CREDITS", String.valueOf(credits)).apply();
            Double.parseDouble(paymentDialogBinding.total.getText().toString().replace("\u20b9", "").trim());
            // 0 is View.VISIBLE, so the total row shows; a total of 500 and credits of 50 display
            // formatAmount(450).
            paymentDialogBinding.totalLayout.setVisibility(0);
            paymentDialogBinding.total.setText(AppUtils.formatAmount(total - credits));
            return;
        }
        AppUtils.getPrefs(paymentDialogBinding.rootLayout.getContext()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
        paymentDialogBinding.total.setText(AppUtils.formatAmount(total));
        String kicker = paymentDetailsModel.getKicker();
        // 8 is View.GONE. The total row is hidden when the kicker is missing, empty, 0 or contains
        // a minus sign, and is otherwise left as it is.
        if (AppUtils.isNullOrEmpty(kicker) || kicker.equals("0") || kicker.contains("-")) {
            paymentDialogBinding.totalLayout.setVisibility(8);
        }
    }

    public ReferralCheckListener(PaymentDialogBinding paymentDialogBinding, double credits, double total, PaymentDetailsModel paymentDetailsModel) {
        this.binding = paymentDialogBinding;
        this.referralCredits = credits;
        this.totalAmount = total;
        this.paymentDetails = paymentDetailsModel;
    }
}
