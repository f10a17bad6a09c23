/*
 * Opens a teacher's paid course: the click logs the course, hands it to the adapter's presenter,
 * and then calls openCourseDetails on the activity.
 */
package app.adapter;

import android.view.View;

import app.logging.Logger2;
import com.tornevo.core.model.TeacherPaidCourseModel;

public final class PaidCourseDetailListener implements View.OnClickListener {

    public final TeacherCourseAdapter owner;
    public final TeacherPaidCourseModel course;

    public PaidCourseDetailListener(TeacherCourseAdapter adapter, TeacherPaidCourseModel teacherPaidCourseModel) {
        this.owner = adapter;
        this.course = teacherPaidCourseModel;
    }

    @Override
    public final void onClick(View view) {
        Logger2.debug(this.course.toString());
        // The course reaches the presenter before the activity is asked to open details.
        this.owner.presenter.showPaidCourse(this.course);
        this.owner.activity.openCourseDetails();
    }
}
