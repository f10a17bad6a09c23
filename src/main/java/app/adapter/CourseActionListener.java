/*
 * Routes a tap on a course row to one of two actions, chosen by actionType. The value 0 hands the
 * course to the folder adapter's listener. Any other value tries to share the course: if
 * ViewFinder.isLinkSharingAllowed() is true, it builds a DynamicLinkModel for the adapter's
 * dynamicLinkListener; otherwise it reports an error with the course name.
 */
package app.adapter;

import android.view.View;

import app.ui.callback.DynamicLinkView;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewFinder;

public final class CourseActionListener implements View.OnClickListener {
    
    /**
     * Selects the branch in onClick. Only 0 is tested, so every other value takes the sharing
     * branch.
     */
    public final int actionType;
    public final FolderAdapter host;
    public final CourseModel course;
    
    public CourseActionListener(FolderAdapter host, CourseModel course, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.course = course;
    }
    
    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                // Passes the clicked course to the adapter's listener
                FolderAdapter outerInstance = host;
                CourseModel courseModel = course;
                // Kotlin runtime checks that throw if the captured adapter or course is null,
                // before either one is used.
                Intrinsics.checkNotNullParameter(outerInstance, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$course");
                outerInstance.listener.onCourseClicked(courseModel);
                break;
                
            default:
                // Builds a dynamic link for the course when allowed, otherwise passes its name
                FolderAdapter outerInstance2 = host;
                CourseModel course2 = course;
                Intrinsics.checkNotNullParameter(outerInstance2, "this$0");
                Intrinsics.checkNotNullParameter(course2, "$course");
                
                if (ViewFinder.isLinkSharingAllowed()) {
                    DynamicLinkView dynamicLinkView = outerInstance2.dynamicLinkListener;
                    String id = course2.getId();
                    // Each getter result is checked, so a course with a null id, name or thumbnail
                    // throws here and no link is shown.
                    Intrinsics.checkNotNullExpressionValue(id, "course.id");
                    String courseName = course2.getCourseName();
                    Intrinsics.checkNotNullExpressionValue(courseName, "course.courseName");
                    String thumbnail = course2.getCourseThumbnail();
                    Intrinsics.checkNotNullExpressionValue(thumbnail, "course.courseThumbnail");
                    // The fixed "folder-courses" value is the same for every course shared through
                    // this listener.
                    DynamicLinkModel shareModel = new DynamicLinkModel(id, courseName, "folder-courses", thumbnail);
                    dynamicLinkView.showDynamicLink(shareModel);
                } else {
                    DynamicLinkView dynamicLinkView2 = outerInstance2.dynamicLinkListener;
                    // Unlike the share branch, this name is not null-checked, so a null name
                    // reaches showLinkError as it is.
                    String courseName2 = course2.getCourseName();
                    dynamicLinkView2.showLinkError(courseName2);
                }
                break;
        }
    }
}
