/*
 * Dismiss callback that, when the dialog it is attached to closes, hands the target's prefs
 * together with fixed key names to c_2.o, so the same work runs for five screens. The variant set
 * in the constructor picks how target is cast: 0 CourseActivity, 1 ExampurStyleCourseActivity, 2
 * FolderNewCourseDetailActivity, 3 SliderCourseActivity, and anything else CoursePurchaseFragment.
 */
package app.listeners;

import android.content.DialogInterface;

import app.ui.BaseCourseFragment;
import app.ui.CoursePurchaseFragment;
import app.checks.NullChecks;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.SliderCourseActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final Object target;

    /**
     * Target comes first and variant second; target is kept as Object, so a wrong pairing only
     * shows up as a ClassCastException when the dialog is dismissed.
     */
    public DismissListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (variant) {
            case 0:
                // Variants 0 and 1 pass only the PRICE_WITHOUT_GST key; variants 2 and above also
                // pass SELECTED_DISCOUNT_MODEL, each time before PRICE_WITHOUT_GST.
                int i = CourseActivity.STATIC_INIT;
                android.support.v4.media.c_2.o(((CourseActivity) this.target).prefs, "PRICE_WITHOUT_GST");
                return;
            case 1:
                int i2 = ExampurStyleCourseActivity.STATIC_INIT;
                android.support.v4.media.c_2.o(((ExampurStyleCourseActivity) this.target).prefs, "PRICE_WITHOUT_GST");
                return;
            case 2:
                FolderNewCourseDetailActivity folderNewCourseDetailActivity = (FolderNewCourseDetailActivity) this.target;
                int i3 = FolderNewCourseDetailActivity.STATIC_INIT;
                NullChecks.checkParameter(folderNewCourseDetailActivity, "this$0");
                android.support.v4.media.c_2.o(folderNewCourseDetailActivity.prefs, "SELECTED_DISCOUNT_MODEL");
                android.support.v4.media.c_2.o(folderNewCourseDetailActivity.prefs, "PRICE_WITHOUT_GST");
                return;
            case 3:
                int i4 = SliderCourseActivity.STATIC_INIT;
                android.support.v4.media.c_2.o(((SliderCourseActivity) this.target).prefs, "SELECTED_DISCOUNT_MODEL");
                android.support.v4.media.c_2.o(((SliderCourseActivity) this.target).prefs, "PRICE_WITHOUT_GST");
                return;
            default:
                // Any variant above 3 expects a CoursePurchaseFragment; any other target type
                // throws ClassCastException.
                BaseCourseFragment baseCourseFragment = (CoursePurchaseFragment) this.target;
                int i5 = CoursePurchaseFragment.INITIAL_VALUE;
                android.support.v4.media.c_2.o(baseCourseFragment.prefs, "SELECTED_DISCOUNT_MODEL");
                android.support.v4.media.c_2.o(baseCourseFragment.prefs, "PRICE_WITHOUT_GST");
                return;
        }
    }
}
