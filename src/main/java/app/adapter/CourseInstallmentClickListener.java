/*
 * Routes a course row click to the host activity using the mode fixed at construction. The three
 * outcomes are the purchase dialog, the instalment screen and the detail. The instalment Intent
 * carries no extras; the course is written to shared preferences just before the screen starts.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseModel;

/**
 * Buttons of an exam-style course row by mode: 0 buys the course (its pricing plans first), 1 pays
 * it by instalments, any other opens its detail.
 */
public final class CourseInstallmentClickListener implements View.OnClickListener {
    public final CourseAdapter4 adapter;
    public final CourseModel course;
    public final int mode;

    public CourseInstallmentClickListener(CourseAdapter4 adapter, CourseModel course, int mode) {
        this.adapter = adapter;
        this.course = course;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                adapter.activity.openPurchaseDialog(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
                break;
            case 1:
                // The course is stored as Gson JSON under COURSE_INSTALLMENT_MODEL. apply()
                // updates the in-memory preferences at once, so a later read of that key in this
                // process sees this course even before the disk write ends.
                adapter.activity.sharedPreferences.edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(course)).apply();
                adapter.activity.startActivity(new Intent(adapter.activity, CourseInstallmentActivity.class));
                break;
            default:
                // Any mode other than 0 or 1 lands here. It passes the same four arguments as the
                // purchase dialog.
                adapter.activity.openCourseDetail(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
                break;
        }
    }
}
