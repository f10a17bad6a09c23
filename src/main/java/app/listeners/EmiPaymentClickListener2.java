/*
 * Starts an instalment payment when a plan is tapped. It first closes the instalment dialog, then
 * passes the amount, months, payment type and typed coupon to the host's payment helper. The host
 * is cast to a concrete activity chosen by mode, so the mode and the host type must match or the
 * cast throws.
 */
package app.listeners;

import android.view.View;

import app.ui2.AppUtils;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;

public final class EmiPaymentClickListener2 implements View.OnClickListener {

    public final ContextHost host;
    public final String planName;
    public final int months;
    public final int paymentType;
    public final int mode;

    public EmiPaymentClickListener2(ContextHost host, String planName, int months, int paymentType, int mode) {
        this.mode = mode;
        this.host = host;
        this.planName = planName;
        this.months = months;
        this.paymentType = paymentType;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) host;
                mainActivity.emiDialog.dismiss();
                // Here planName is a plan label. With the "EMI - " prefix removed it becomes the
                // key for a price lookup, for example "EMI - Gold" looks up "Gold". The returned
                // price string must parse as a long.
                mainActivity.paymentHelper.initiatePayment(mainActivity, Long.parseLong(mainActivity.pricingHelper.getTransactionPrice(planName.replace("EMI - ", ""))), months, paymentType, mainActivity.binding.couponInput.getText().toString());
                break;
            default:
                PDFDynamicCategoryActivity pdfDynamicCategoryActivity = (PDFDynamicCategoryActivity) host;
                pdfDynamicCategoryActivity.emiDialog.dismiss();
                // In this mode the label itself carries the amount, so "EMI - 1500" becomes 1500L.
                // An empty label skips the payment, but the dialog has already been closed.
                if (!AppUtils.isEmpty(planName)) {
                    pdfDynamicCategoryActivity.paymentHelper.initiatePayment(pdfDynamicCategoryActivity, Long.parseLong(planName.replace("EMI - ", "")), months, paymentType, pdfDynamicCategoryActivity.couponInput.getText().toString());
                }
                break;
        }
    }
}
