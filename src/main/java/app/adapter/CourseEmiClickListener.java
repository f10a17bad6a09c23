/*
 * Forwards a click on a course's EMI or enroll control to CourseAdapter2's listener as
 * onCourseEnrolled with the bound course.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

import kotlin.jvm.internal.Intrinsics;

public final class CourseEmiClickListener implements View.OnClickListener {
    public final CourseModel course;
    public final CourseAdapter2 parent;

    public CourseEmiClickListener(CourseModel courseModel, CourseAdapter2 courseAdapter2) {
        this.course = courseModel;
        this.parent = courseAdapter2;
    }

    private static final void onClick$lambda$0(CourseModel courseModel, CourseAdapter2 courseAdapter2, View view) {
        // Both checks fail fast with an exception naming the parameter if the course or adapter is
        // null.
        Intrinsics.checkNotNullParameter(courseModel, "$course");
        Intrinsics.checkNotNullParameter(courseAdapter2, "this$0");
        // Whatever getShowEmiPay returns, the adapter's listener receives the same course.
        if (courseModel.getShowEmiPay() == 1) {
            courseAdapter2.listener.onCourseEnrolled(courseModel);
        } else {
            courseAdapter2.listener.onCourseEnrolled(courseModel);
        }
    }

    @Override
    public final void onClick(View view) {
        onClick$lambda$0(this.course, this.parent, view);
    }
}
