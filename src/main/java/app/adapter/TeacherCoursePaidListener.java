/*
 * Handles a tap on a TeacherCourseAdapter card. With isPaid "1" it asks the activity to open the
 * paid course, passing the id, the test series id and the isPaid text. Otherwise it logs the
 * course, hands it to the adapter's presenter through showPaidCourse and then refreshes the
 * activity's course list.
 */
package app.adapter;

import android.view.View;

import app.logging.Logger2;

import com.tornevo.core.model.TeacherPaidCourseModel;

public final class TeacherCoursePaidListener implements View.OnClickListener {
    public final TeacherCourseAdapter presenter;
    public final TeacherPaidCourseModel course;

    public TeacherCoursePaidListener(TeacherCourseAdapter teacherCourseAdapter,
                                     TeacherPaidCourseModel teacherPaidCourseModel) {
        this.presenter = teacherCourseAdapter;
        this.course = teacherPaidCourseModel;
    }

    public void onClick(View view) {
        if ("1".equals(String.valueOf(course.getIsPaid()))) {
            presenter.activity.openPaidCourse(
                    course.getId(),
                    course.getTestSeriesId(),
                    String.valueOf(course.getIsPaid()));
        } else {
            Logger2.log(course.toString());
            // presenter.presenter is the adapter's TeacherPaidCourseView, not the adapter itself.
            presenter.presenter.showPaidCourse(course);
            presenter.activity.refreshCourses();
        }
    }
}
