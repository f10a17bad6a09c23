/*
 * A click handler for a course-detail screen, where the mode picks one of two actions. Mode 0
 * opens the course contents screen. Any other mode starts the billing flow and then closes the
 * payment dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.billing.BillingController;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;

public final class CourseDetailClickListener implements View.OnClickListener {

    public final FolderNewCourseDetailActivity activity;
    public final int mode;

    public CourseDetailClickListener(FolderNewCourseDetailActivity folderNewCourseDetailActivity, int mode) {
        this.mode = mode;
        this.activity = folderNewCourseDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                FolderNewCourseDetailActivity activity = this.activity;
                b4.b_2.i(activity, "this$0");
                activity.startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
                break;
            }
            default: {
                FolderNewCourseDetailActivity activity = this.activity;
                b4.b_2.i(activity, "this$0");
                // The billing helper and the payment dialog are activity fields that may still be
                // null. If either is null, the branch ends in a throw instead of returning, so
                // this mode only works once both have been assigned.
                BillingController billingController = activity.playBillingHelper;
                if (billingController != null) {
                    // Billing is launched before the dialog is dismissed, so a null dialog fails
                    // only after the flow has already started.
                    billingController.launchBillingFlow();
                    androidx.appcompat.app.AppCompatDialog paymentDialog = activity.paymentDialog;
                    if (paymentDialog != null) {
                        paymentDialog.dismiss();
                        return;
                    } else {
                        b4.b_2.o("paymentDialog");
                        throw null;
                    }
                }
                b4.b_2.o("playBillingHelper");
                throw null;
            }
        }
    }
}
