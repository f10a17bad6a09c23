/*
 * Click handler for a drive course row: it logs the course and passes it to the adapter's
 * listener. It then opens the course through the adapter's activity, or through its teacher
 * activity when teacherFlag is set.
 */
package app.adapter;

import android.view.View;

import app.logging.Logger2;

import com.tornevo.core.model.GoogleDriveCourseModel;

public final class GoogleDriveCourseClickListener implements View.OnClickListener {
    public final GoogleDriveCourseAdapter adapter;
    public final GoogleDriveCourseModel course;

    @Override
    public final void onClick(View v) {
        Logger2.log(course.toString());
        this.adapter.listener.showDriveCourse(course);
        GoogleDriveCourseAdapter googleDriveCourseAdapter = this.adapter;
        // The listener has the course before either screen is opened.
        if (!googleDriveCourseAdapter.teacherFlag) {
            googleDriveCourseAdapter.activity.openSelectedCourse();
        } else {
            googleDriveCourseAdapter.teacherActivity.showSelectedCourse();
        }
    }

    public GoogleDriveCourseClickListener(GoogleDriveCourseAdapter adapter, GoogleDriveCourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }
}
