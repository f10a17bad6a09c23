/*
 * Click handler for the folder-level course screen: mode 0 opens search with showOnlyFolder set
 * and the Dashboard screen name, and any other mode makes the coupon layout of the payment dialog
 * visible.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.SearchActivity;

import app.checks.NullChecks;
import app.ui.binding.PaymentDialogBinding;

public final class FolderLevelClickListener implements View.OnClickListener {

    public final int i;
    public final FolderLevelCoursesActivity activity;

    public FolderLevelClickListener(FolderLevelCoursesActivity folderLevelCoursesActivity,int i) {
        this.i = i;
        this.activity = folderLevelCoursesActivity;
    }

    public final void onClick(View view) {
        switch (i) {
            case 0:
                FolderLevelCoursesActivity activity = this.activity;
                Intent intent = new Intent(activity, SearchActivity.class);
                // The extra is sent as boolean true alongside the screen name.
                intent.putExtra("showOnlyFolder", true);
                intent.putExtra("ScreenName", "Dashboard");
                activity.startActivity(intent);
                break;
            default:
                FolderLevelCoursesActivity sliderCourseActivity = this.activity;
                PaymentDialogBinding paymentDialogBinding = sliderCourseActivity.paymentsBinding;
                // If the payment binding has not been assigned yet, the click ends in an exception
                // from the helper or from the throw after it, rather than doing nothing.
                if (paymentDialogBinding != null) {
                    paymentDialogBinding.couponLayout.setVisibility(View.VISIBLE);
                    break;
                } else {
                    NullChecks.throwUninitialized("paymentsBinding");
                    throw null;
                }
        }
    }
}
