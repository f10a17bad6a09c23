/*
 * Routes a course row click by the mode fixed at construction. Mode 2 starts EmiActivity with the
 * course id in the "itemId" extra. Every other mode calls the host's openCourseDetail with the id,
 * test series id and paid flag.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.model.CourseModel;

/**
 * Buttons of an exam-style course row by mode: 2 asks for an EMI plan, any other opens the
 * course's detail (its content when bought).
 */
public final class CourseInfoClickListener implements View.OnClickListener {
    public final CourseAdapter4 adapter;
    public final CourseModel course;
    public final int mode;

    public CourseInfoClickListener(CourseAdapter4 adapter, CourseModel course, int mode) {
        this.adapter = adapter;
        this.course = course;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Only exactly 2 goes to the EMI screen. Values 0 and 1, negatives and any other number
        // all fall through to the detail.
        if (mode == 2) {
            Intent intent = new Intent(adapter.activity, EmiActivity.class);
            intent.putExtra("itemId", course.getId());
            adapter.activity.startActivity(intent);
        } else {
            adapter.activity.openCourseDetail(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
        }
    }
}
