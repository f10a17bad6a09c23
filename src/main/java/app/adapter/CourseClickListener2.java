/*
 * Handles two kinds of taps on a course row of CourseAdapter3, chosen by the action code given at
 * construction: code 0 is the buy-now tap and any other code is the share tap. The buy-now path
 * either asks the hosting activity to handle the course or logs a BUY_NOW_CLICKED_COURSE analytics
 * event and calls host.startPurchase. The share path hands the course to host.purchaseListener,
 * either as a dynamic link model or as a plain course name.
 */
package app.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsTracker;

import app.ui2.AppUtils;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.starwebindia.shubhamclassesapp.R;

import java.util.Objects;

import app.util.ViewFinder;

public final class CourseClickListener2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 for buy-now, every other value for sharing.
     */
    public final int action;

    public final CourseAdapter3 host;

    public final CourseModel course;

    public CourseClickListener2(CourseAdapter3 courseAdapter, CourseModel courseModel, int i) {
        this.action = i;
        this.host = courseAdapter;
        this.course = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AnalyticsTracker analyticsTracker;
                CourseAdapter3 host = this.host;
                CourseModel course = this.course;
                // Throws NullPointerException at once if the listener was built without an
                // adapter, before any analytics or navigation work starts.
                Objects.requireNonNull(host);
                // When ViewFinder.isLoggedIn() returns true the purchase starts at once. Otherwise
                // a course whose isPaid is exactly "1" goes to the activity, and any other value,
                // null included, falls through to the purchase branch below.
                if (ViewFinder.isLoggedIn()) {
                    // The tracker is built only when all three facebook_* string resources are
                    // non-empty. If any of them is empty the event is skipped, but the purchase
                    // still starts.
                    if (!AppUtils.isEmpty(AppUtils.getString(R.string.facebook_app_id)) && !AppUtils.isEmpty(AppUtils.getString(R.string.fb_login_protocol_scheme)) && !AppUtils.isEmpty(AppUtils.getString(R.string.facebook_client_token))) {
                        analyticsTracker = new AnalyticsTracker(Appx.instance);
                    } else {
                        analyticsTracker = null;
                    }
                    // Event payload: the course id, the fixed type "Course" and the course name as
                    // title.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", course.getId());
                    bundle.putString("type", "Course");
                    bundle.putString("title", course.getCourseName());
                    if (analyticsTracker != null) {
                        analyticsTracker.logEvent("BUY_NOW_CLICKED_COURSE", bundle);
                    }
                    host.startPurchase(course);
                } else if ("1".equals(course.getIsPaid())) {
                    // Only these three activity types are handled; from any other activity this
                    // tap does nothing. The UpTeacherDetailsActivity variant takes no course
                    // object.
                    Activity activity = host.activity;
                    if (activity instanceof CourseActivity) {
                        ((CourseActivity) activity).handleCourseClick(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
                    } else if (activity instanceof MainActivity) {
                        ((MainActivity) activity).handleCourseClick(course, course.getId(), course.getTest_series_id(), course.getIsPaid());
                    } else if (activity instanceof UpTeacherDetailsActivity) {
                        ((UpTeacherDetailsActivity) activity).handleCourseClick(course.getId(), course.getTest_series_id(), course.getIsPaid());
                    }
                } else {
                    // Same tracker rule and same event as the first branch, repeated for the case
                    // where ViewFinder.isLoggedIn() is false and the course is not flagged paid.
                    AnalyticsTracker analyticsTracker2 = (!AppUtils.isEmpty(AppUtils.getString(R.string.facebook_app_id)) && !AppUtils.isEmpty(AppUtils.getString(R.string.fb_login_protocol_scheme)) && !AppUtils.isEmpty(AppUtils.getString(R.string.facebook_client_token))) ? new AnalyticsTracker(Appx.instance) : null;
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("id", course.getId());
                    bundle2.putString("type", "Course");
                    bundle2.putString("title", course.getCourseName());
                    if (analyticsTracker2 != null) {
                        analyticsTracker2.logEvent("BUY_NOW_CLICKED_COURSE", bundle2);
                    }
                    host.startPurchase(course);
                }
                return;
            default:
                CourseAdapter3 host2 = this.host;
                CourseModel courseModel = this.course;
                Objects.requireNonNull(host2);
                // A dynamic link is shared when that feature is enabled; otherwise only the course
                // name is passed on.
                if (ViewFinder.isDynamicLinkEnabled()) {
                    // The link model carries the id, the name, the fixed section "courses" and the
                    // thumbnail URL.
                    host2.purchaseListener.showDynamicLink(new DynamicLinkModel(courseModel.getId(), courseModel.getCourseName(), "courses", courseModel.getCourseThumbnail()));
                    return;
                } else {
                    host2.purchaseListener.showLinkError(courseModel.getCourseName());
                    return;
                }
        }
    }
}
