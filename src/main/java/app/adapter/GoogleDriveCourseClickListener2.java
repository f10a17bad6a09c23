/*
 * Handles a tap on a course row. A paid course opens the purchase flow; a free one is handed to
 * the adapter's listener, and then the course content screen is opened. The owning adapter's
 * teacherFlag decides whether these calls go to the student host activity or the teacher host
 * activity.
 */
package app.adapter;

import android.view.View;

import app.logging.Logger2;
import com.tornevo.core.model.GoogleDriveCourseModel;

public final class GoogleDriveCourseClickListener2 implements View.OnClickListener {
    public final GoogleDriveCourseAdapter owner;
    public final GoogleDriveCourseModel course;

    public GoogleDriveCourseClickListener2(GoogleDriveCourseAdapter owner, GoogleDriveCourseModel course) {
        this.owner = owner;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {

        // String.valueOf lets this check work whether isPaid is a number or text. Only a value
        // that prints as "1" counts as paid, so a null value takes the free path.
        if ("1".equals(String.valueOf(this.course.getIsPaid()))) {
            if (!this.owner.teacherFlag) {
                this.owner.activity.showPurchase(this.course.getId(), "0");
            } else {
                this.owner.teacherActivity.showPurchase(this.course.getId(), "0");
            }
        } else {
            Logger2.debug(this.course.toString());
            this.owner.listener.showDriveCourse(this.course);
            if (!this.owner.teacherFlag) {
                this.owner.activity.openCourseContent();
            } else {
                this.owner.teacherActivity.openCourseContent();
            }
        }
    }
}
