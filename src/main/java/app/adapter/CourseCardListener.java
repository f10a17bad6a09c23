/*
 * Opens a Drive course from its card in two steps. First the course goes to the adapter's
 * listener, then either the teacher host or the student host opens its selected course.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.GoogleDriveCourseModel;

/**
 * A tap on a Drive course card: the course is selected and its detail screen opens on the host.
 */
public final class CourseCardListener implements View.OnClickListener {
    public final GoogleDriveCourseAdapter adapter;
    public final GoogleDriveCourseModel course;

    public CourseCardListener(GoogleDriveCourseAdapter adapter, GoogleDriveCourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        // This call must run first. Neither host call takes a course, so each one depends on what
        // was set here.
        adapter.listener.showDriveCourse(course);
        // teacherFlag picks the host: teacherActivity when it is true, activity otherwise.
        if (adapter.teacherFlag) {
            adapter.teacherActivity.showSelectedCourse();
        } else {
            adapter.activity.openSelectedCourse();
        }
    }
}
