/*
 * Chooses a teacher course's action by its paid flag. Exactly 1 opens the paid course through the
 * host, passing the id and test series id. Any other value first stores the course in the host's
 * courseViewModel, then opens its details with the same two ids.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.TeacherPaidCourseModel;

/**
 * The action button of a teacher's course row: a bought course opens its content, any other its
 * detail screen (where it is bought).
 */
public final class TeacherCourseListener2 implements View.OnClickListener {
    public final TeacherCourseAdapter2 adapter;
    public final TeacherPaidCourseModel course;

    public TeacherCourseListener2(TeacherCourseAdapter2 adapter, TeacherPaidCourseModel course) {
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        if (course.getIsPaid() == 1) {
            adapter.activity.openPaidCourse(course.getId(), course.getTestSeriesId());
        } else {
            // Set before openCourseDetails, which receives only the two ids. The full course is
            // already in the view model when the detail screen opens.
            adapter.activity.courseViewModel.setSelectedTeacherCourse(course);
            adapter.activity.openCourseDetails(course.getId(), course.getTestSeriesId());
        }
    }
}
