/*
 * Starts an installment payment from one of three screens, chosen by the action integer. Action 0
 * expects the categorized course screen with a course model, 1 the offline center screen with its
 * course model, and any other value the PDF notes screen with a String amount. Each branch
 * dismisses that screen's payment dialog. It then calls the screen's payment view model with the
 * amount parsed as a long, the stored payment and item ids, and the coupon text currently typed.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.OfflineCenterCourseModel;

import app.ui2.AppUtils;

public final class InstallmentPaymentClickListener implements View.OnClickListener {
    public final int action;
    public final int itemId;
    public final int paymentId;
    public final ContextHost host;
    public final Object item;

    /**
     * The host and item must match the action, or the casts fail with ClassCastException at click
     * time rather than here. The ints are positional: i is the payment id, i2 the item id and i3
     * the action.
     */
    public InstallmentPaymentClickListener(ContextHost contextHost, Object obj, int i, int i2, int i3) {
        this.action = i3;
        this.host = contextHost;
        this.item = obj;
        this.paymentId = i;
        this.itemId = i2;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = this.action;
        ContextHost contextHost = this.host;
        Object obj = this.item;
        switch (i) {
            case 0:
                CategorizedCourseActivity categorizedCourseActivity = (CategorizedCourseActivity) contextHost;
                CourseModel courseModel = (CourseModel) obj;
                categorizedCourseActivity.paymentDialog.dismiss();
                // Long.parseLong throws NumberFormatException if the installment amount is not a
                // plain integer string; the dialog has already been dismissed by then.
                categorizedCourseActivity.paymentViewModel.initiatePayment(categorizedCourseActivity, Long.parseLong(courseModel.getInstallmentAmount()), this.paymentId, this.itemId, categorizedCourseActivity.paymentBinding.couponInput.getText().toString());
                return;
            case 1:
                OfflineCenterCoursesActivity offlineCenterCoursesActivity = (OfflineCenterCoursesActivity) contextHost;
                OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel) obj;
                offlineCenterCoursesActivity.paymentDialog.dismiss();
                offlineCenterCoursesActivity.paymentViewModel.initiatePayment(offlineCenterCoursesActivity, Long.parseLong(offlineCenterCourseModel.getInstallmentAmount()), this.paymentId, this.itemId, offlineCenterCoursesActivity.couponInput.getText().toString());
                return;
            default:
                PDFNotesDynamicActivity pDFNotesDynamicActivity = (PDFNotesDynamicActivity) contextHost;
                String str = (String) obj;
                pDFNotesDynamicActivity.paymentDialog.dismiss();
                if (!AppUtils.isNullOrEmpty(str)) {
                    // The prefix "EMI - " is stripped before parsing, so "EMI - 1500" becomes
                    // "1500" and then 1500L. A null or empty string only closes the dialog, with
                    // no payment started.
                    pDFNotesDynamicActivity.paymentViewModel.initiatePayment(pDFNotesDynamicActivity, Long.parseLong(str.replace("EMI - ", "")), this.paymentId, this.itemId, pDFNotesDynamicActivity.couponInput.getText().toString());
                    return;
                }
                return;
        }
    }
}
