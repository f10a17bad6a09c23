/*
 * Handles two kinds of tap on a course in FolderLevelAdapter, chosen by the action type set at
 * construction. Type 0 hands the course to the adapter's listener for editing. Any other type
 * shares it: when dynamic links are enabled, a DynamicLinkModel of id, name and thumbnail goes to
 * the adapter's dynamicLinkListener, and otherwise that listener shows a link error for the course
 * name.
 */
package app.adapter;

import android.view.View;

import b4.b_2;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import app.ui.callback.DynamicLinkView;
import app.util.ViewFinder;

public final class FolderCourseClickListener implements View.OnClickListener {
    /**
     * Only 0 means edit; every other value, negative ones included, falls through to sharing.
     */
    public final int actionType;
    public final FolderLevelAdapter adapter;
    public final CourseModel course;

    public FolderCourseClickListener(FolderLevelAdapter folderLevelAdapter, CourseModel courseModel, int type) {
        this.actionType = type;
        this.adapter = folderLevelAdapter;
        this.course = courseModel;
    }

    @Override
    public final void onClick(View view) {
        // Stays false unless the enabled check passes on this tap, and only the sharing branch
        // reads it.
        boolean linkEnabled = false;
        switch (this.actionType) {
            case 0:
                FolderLevelAdapter folderLevelAdapter = this.adapter;
                CourseModel courseModel = this.course;
                b_2.i(folderLevelAdapter, "this$0");
                b_2.i(courseModel, "$folder");
                folderLevelAdapter.listener.onCourseEdit(courseModel);
                return;
            default:
                FolderLevelAdapter folderLevelAdapter2 = this.adapter;
                CourseModel courseModel2 = this.course;
                b_2.i(folderLevelAdapter2, "this$0");
                b_2.i(courseModel2, "$course");
                if (ViewFinder.isDynamicLinkEnabled()) {
                    linkEnabled = true;
                }
                if (linkEnabled) {
                    DynamicLinkView dynamicLinkView = folderLevelAdapter2.dynamicLinkListener;
                    String id = courseModel2.getId();
                    b_2.h(id, "course.id");
                    String courseName = courseModel2.getCourseName();
                    b_2.h(courseName, "course.courseName");
                    String courseThumbnail = courseModel2.getCourseThumbnail();
                    b_2.h(courseThumbnail, "course.courseThumbnail");
                    // The third field is the same "folder-courses" literal that
                    // CourseShareClickListener sends, so both share paths fill the link model from
                    // a course in the same way.
                    dynamicLinkView.showDynamicLink(new DynamicLinkModel(id, courseName, "folder-courses", courseThumbnail));
                    return;
                }
                DynamicLinkView dynamicLinkView2 = folderLevelAdapter2.dynamicLinkListener;
                String courseName2 = courseModel2.getCourseName();
                dynamicLinkView2.showLinkError(courseName2);
                return;
        }
    }
}
