/*
 * Opens the demo of an exam-style course row. It first logs a "View Demo" event with the course
 * id, then passes the id, test series id and paid flag to the host's showDemoCourse.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

/**
 * The demo button of an exam-style course row: the course's demo (its detail screen).
 */
public final class CourseDemoClickListener implements View.OnClickListener {
    public final CourseAdapter4 adapter;
    public final CourseModel course;
    public final int mode;

    public CourseDemoClickListener(CourseAdapter4 adapter, CourseModel course, int mode) {
        this.adapter = adapter;
        this.course = course;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // getId() must hold an integer string. Otherwise Integer.parseInt throws
        // NumberFormatException, and because logging comes first, the demo is never shown.
        adapter.activity.logEvent("View Demo", 1, Integer.parseInt(course.getId()), false);
        adapter.activity.showDemoCourse(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
    }
}
