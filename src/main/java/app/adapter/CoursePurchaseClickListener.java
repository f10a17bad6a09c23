/*
 * Handles a course row's buy button by mode. Mode 0 stores the course as JSON and opens the
 * instalment screen; any other mode asks the host for its pricing plans. The host is matched by
 * type, BaseCourseActivity before MainActivity, and a host that is neither gets no response at
 * all.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.tornevo.core.activity.BaseCourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;

import app.ui2.AppUtils;

/**
 * Buy buttons of a course row by mode: 0 pays the course by instalments, any other buys it (its
 * pricing plans first) on the host screen.
 */
public final class CoursePurchaseClickListener implements View.OnClickListener {
    public final CourseAdapter3 adapter;
    public final CourseModel course;
    public final int mode;

    public CoursePurchaseClickListener(CourseAdapter3 adapter, CourseModel course, int mode) {
        this.adapter = adapter;
        this.course = course;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            // Writes through AppUtils.getPreferences, not through a preferences field on the
            // activity. The key COURSE_INSTALLMENT_MODEL is the same one
            // CourseInstallmentClickListener writes before starting the same screen.
            AppUtils.getPreferences(adapter.activity).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(course)).apply();
            adapter.activity.startActivity(new Intent(adapter.activity, CourseInstallmentActivity.class));
        } else if (adapter.activity instanceof BaseCourseActivity) {
            ((BaseCourseActivity) adapter.activity).showPricingPlans(course);
        } else if (adapter.activity instanceof MainActivity) {
            ((MainActivity) adapter.activity).showPricingPlans(course);
        }
    }
}
