/*
 * Runs one preference clean-up when a dialog is dismissed, chosen by the case number. Each branch
 * hands the target's preference store and a key to c_2.o. Case 0 uses the order detail activity
 * with PRICE_WITHOUT_GST only. Case 1 and every other number pass SELECTED_DISCOUNT_MODEL and then
 * PRICE_WITHOUT_GST, on the courses activity or the course detail fragment.
 */
package app.listeners;

import android.content.DialogInterface;

import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;

import app.ui.CourseDetailFragment2;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchingDismissListener implements DialogInterface.OnDismissListener {

    public final Object target;
    public final int caseId;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch(this.caseId) {
            case 0:
                BookOrderDetailActivity orderActivity = (BookOrderDetailActivity)this.target;
                Intrinsics.checkNotNullParameter(orderActivity, "this$0");
                android.support.v4.media.c_2.o(orderActivity.sharedPreferences, "PRICE_WITHOUT_GST");
                break;
            case 1:
                FolderLevelCoursesActivity coursesActivity = (FolderLevelCoursesActivity)this.target;
                Intrinsics.checkNotNullParameter(coursesActivity, "this$0");
                android.support.v4.media.c_2.o(coursesActivity.sharedPreferences, "SELECTED_DISCOUNT_MODEL");
                android.support.v4.media.c_2.o(coursesActivity.sharedPreferences, "PRICE_WITHOUT_GST");
                break;
            // Any case number other than 0 and 1 lands here, so the target must be a
            // CourseDetailFragment2.
            default:
                CourseDetailFragment2 fragment = (CourseDetailFragment2)this.target;
                android.support.v4.media.c_2.o(fragment.preferences, "SELECTED_DISCOUNT_MODEL");
                android.support.v4.media.c_2.o(fragment.preferences, "PRICE_WITHOUT_GST");
        }

    }

    public DispatchingDismissListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

}
