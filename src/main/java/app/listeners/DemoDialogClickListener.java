/*
 * Click listener that branches on mode. Mode 7 makes the course detail screen's coupon layout
 * visible; any other mode dismisses the demo request dialog of the fitness-style course screen.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;

/**
 * Small buttons of the course purchase sheets by mode: 7 shows the coupon field of the course
 * detail screen's payment sheet, 11 closes the demo request dialog of the fitness-style course
 * screen.
 */
public final class DemoDialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public DemoDialogClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // target is cast according to the mode, so a target that doesn't match its mode's activity
        // makes the click throw ClassCastException.
        if (mode == 7) {
            ((CourseDetailActivity) target).paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
        } else {
            ((FitAppSliderCourseActivity) target).requestDemoDialog.dismiss();
        }
    }
}
