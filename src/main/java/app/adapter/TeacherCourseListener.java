/*
 * Handles a tap on a TeacherCourseAdapter2 course. An isPaid of "1" opens the course details by id
 * and test series id. Any other value logs the course, asks the adapter's listener to show it as a
 * paid course, and then refreshes the activity's courses.
 */
package app.adapter;

import android.view.View;

import app.logging.Logger2;

import com.tornevo.core.model.TeacherPaidCourseModel;

public final class TeacherCourseListener implements View.OnClickListener {
    public final TeacherCourseAdapter2 presenter;
    public final TeacherPaidCourseModel course;

    public TeacherCourseListener(TeacherCourseAdapter2 teacherCourseAdapter,
                                 TeacherPaidCourseModel teacherPaidCourseModel) {
        this.presenter = teacherCourseAdapter;
        this.course = teacherPaidCourseModel;
    }

    public void onClick(View view) {
        // String.valueOf makes the comparison work whether getIsPaid returns a number or a string.
        if ("1".equals(String.valueOf(course.getIsPaid()))) {
            presenter.activity.openCourseDetails(course.getId(), course.getTestSeriesId());
        } else {
            Logger2.log(course.toString());
            presenter.listener.showPaidCourse(course);
            presenter.activity.refreshCourses();
        }
    }
}
