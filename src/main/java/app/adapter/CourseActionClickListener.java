/*
 * Handles taps on a course row of CourseAdapter3, with the behaviour fixed by the action type
 * given at construction. Type 0 opens a purchase notification for the course and then reports its
 * id through the adapter's courseCallback. Every other type opens the course: paid courses go to
 * the host activity, and free ones go back to the adapter.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import app.ui2.AppUtils;

import java.util.Objects;

public final class CourseActionClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the purchase flow; any other value selects the open-course flow.
     */
    public final int actionType;
    public final CourseAdapter3 adapter;
    public final CourseModel course;

    public CourseActionClickListener(CourseAdapter3 courseAdapter3, CourseModel courseModel, int type) {
        this.actionType = type;
        this.adapter = courseAdapter3;
        this.course = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                CourseAdapter3 courseAdapter3 = this.adapter;
                CourseModel courseModel = this.course;
                // The notification model is built from the course's name, id, thumbnail and test
                // series id, tagged PurchaseType.Course; the toast callback runs only after it is
                // shown.
                AppUtils.showPurchaseNotification(this.adapter.activity, new PurchaseNotificationModel(courseModel.getCourseName(), courseModel.getId(), courseModel.getCourseThumbnail(), courseModel.getTest_series_id(), PurchaseType.Course));
                courseAdapter3.courseCallback.showToast(courseModel.getId());
                return;
            default:
                CourseAdapter3 courseAdapter = this.adapter;
                CourseModel courseModel2 = this.course;
                Objects.requireNonNull(courseAdapter);
                // Putting the literal first means a null isPaid counts as free instead of
                // throwing; only the exact string "1" counts as paid.
                if ("1".equals(courseModel2.getIsPaid())) {
                    Activity activity = courseAdapter.activity;
                    boolean isCourseActivity = activity instanceof CourseActivity;
                    String id = courseModel2.getId();
                    String test_series_id = courseModel2.getTest_series_id();
                    String isPaid = courseModel2.getIsPaid();
                    // Paid courses are opened by whichever activity hosts the adapter, and only
                    // CourseActivity also receives the full model; any other host activity gets no
                    // action.
                    if (isCourseActivity) {
                        ((CourseActivity) activity).openPaidCourse(courseModel2, id, test_series_id, isPaid);
                        return;
                    } else if (activity instanceof MainActivity) {
                        ((MainActivity) activity).openPaidCourse(id, test_series_id, isPaid);
                        return;
                    } else if (activity instanceof UpTeacherDetailsActivity) {
                        ((UpTeacherDetailsActivity) activity).openPaidCourse(id, test_series_id, isPaid);
                        return;
                    } else {
                        return;
                    }
                } else if (courseAdapter.hideDemo) {
                    courseAdapter.openSliderCourse(courseModel2);
                    return;
                } else {
                    courseAdapter.openCourseDetail(courseModel2);
                    return;
                }
        }
    }
}
