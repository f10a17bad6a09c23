/*
 * Handles the two menu actions of a course row in CategorizedCourseAdapter. Action 0 raises a
 * purchase notification for the course and then asks the adapter's listener to show a toast with
 * the course id. Any other action shares the course as a dynamic link or, when dynamic links are
 * off, reports a link error by course name.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;

import app.ui2.AppUtils;
import app.util.ViewFinder;

import java.util.Objects;

public final class CourseMenuListener implements View.OnClickListener {
    public final int action;
    public final CategorizedCourseAdapter owner;
    public final CourseModel course;

    public CourseMenuListener(CategorizedCourseAdapter owner, CourseModel course, int action) {
        this.owner = owner;
        this.course = course;
        this.action = action;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0 -> {
                CategorizedCourseAdapter adapter = owner;
                CourseModel course = this.course;
                AppUtils.notifyPurchase(adapter.activity, new PurchaseNotificationModel(course.getCourseName(), course.getId(), course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course));
                adapter.listener.showToast(course.getId());
                return;
            }

            default -> {
                CategorizedCourseAdapter adapter = owner;
                CourseModel course = this.course;
                Objects.requireNonNull(adapter);
                if (ViewFinder.isDynamicLinkEnabled()) {
                    // The link model carries the course id, its name, the fixed type "courses" and
                    // the thumbnail.
                    adapter.callback.showDynamicLink(new DynamicLinkModel(course.getId(), course.getCourseName(), "courses", course.getCourseThumbnail()));
                } else {
                    adapter.callback.showLinkError(course.getCourseName());
                }
                return;
            }
        }
    }
}
