/*
 * Shares one course of CourseAdapter2 when its control is tapped. If dynamic links are enabled, a
 * DynamicLinkModel built from the course's id, name and thumbnail goes to the adapter's
 * dynamicLinkListener; otherwise the same listener is asked to show a link error for the course
 * name.
 */
package app.adapter;

import android.view.View;

import b4.b_2;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import app.ui.callback.DynamicLinkView;
import app.util.ViewFinder;

public final class CourseShareClickListener implements View.OnClickListener {
    public final CourseAdapter2 adapter;
    public final CourseModel course;

    public CourseShareClickListener(CourseAdapter2 courseAdapter2, CourseModel courseModel) {
        this.adapter = courseAdapter2;
        this.course = courseModel;
    }

    @Override
    public final void onClick(View view) {
        CourseAdapter2 courseAdapter2 = this.adapter;
        CourseModel courseModel = this.course;
        b_2.i(courseAdapter2, "this$0");
        b_2.i(courseModel, "$course");
        // The enabled check runs again on every tap, so the branch follows its current value
        // without the row being rebound.
        if (ViewFinder.isDynamicLinkEnabled()) {
            DynamicLinkView dynamicLinkView = courseAdapter2.dynamicLinkListener;
            String id = courseModel.getId();
            b_2.h(id, "course.id");
            String courseName = courseModel.getCourseName();
            b_2.h(courseName, "course.courseName");
            String courseThumbnail = courseModel.getCourseThumbnail();
            b_2.h(courseThumbnail, "course.courseThumbnail");
            dynamicLinkView.showDynamicLink(new DynamicLinkModel(id, courseName, "folder-courses", courseThumbnail));
            return;
        }
        DynamicLinkView dynamicLinkView2 = courseAdapter2.dynamicLinkListener;
        String courseName2 = courseModel.getCourseName();
        dynamicLinkView2.showLinkError(courseName2);
    }
}
