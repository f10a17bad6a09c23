/*
 * Click handler for TeacherCourseAdapter2 that never checks isPaid: every tap logs the course,
 * shows it through the adapter's listener as a paid course and then refreshes the activity's
 * courses.
 */
package app.adapter;

import android.view.View;

import app.logging.Logger2;

import com.tornevo.core.model.TeacherPaidCourseModel;

public final class TeacherCourseViewListener implements View.OnClickListener {

    public final TeacherCourseAdapter2 presenter;
    public final TeacherPaidCourseModel course;

    public TeacherCourseViewListener(TeacherCourseAdapter2 adapter,
            TeacherPaidCourseModel teacherPaidCourseModel) {
        this.presenter = adapter;
        this.course = teacherPaidCourseModel;
    }

    public void onClick(View view) {
        Logger2.log(course.toString());
        presenter.listener.showPaidCourse(course);
        presenter.activity.refreshCourses();
    }
}
