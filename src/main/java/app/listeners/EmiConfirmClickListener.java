/*
 * Confirms an EMI choice in the PDF notes payment dialog by closing the dialog and starting the
 * EMI payment with the two ids, the label and the plan name.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.PDFNotesDynamicActivity;

public final class EmiConfirmClickListener implements View.OnClickListener {
    public final PDFNotesDynamicActivity activity;
    public final int firstId;
    public final String label;
    public final String planName;
    public final int secondId;

    public EmiConfirmClickListener(PDFNotesDynamicActivity activity, int firstId, int secondId, String label, String planName) {
        this.activity = activity;
        this.firstId = firstId;
        this.secondId = secondId;
        this.label = label;
        this.planName = planName;
    }

    @Override
    public final void onClick(View view) {
        PDFNotesDynamicActivity activity = this.activity;
        int firstId = this.firstId;
        int secondId = this.secondId;
        String label = this.label;
        String planName = this.planName;
        activity.paymentDialog.dismiss();
        // Every "EMI - " in the plan name is removed, so "EMI - 6 Months" becomes "6 Months"; a
        // null plan name throws here.
        activity.startEmiPayment(firstId, secondId, label, planName.replace("EMI - ", ""));
    }
}
