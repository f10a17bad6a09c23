/*
 * Handles a tap on one course by running one of four actions, chosen by the integer given at
 * construction. The actions are: save the course as JSON in shared preferences and open the
 * installment screen; log an analytics event and open the course details; show a purchase
 * notification; or produce a share link. Each instance holds one owning adapter and one course.
 * All screen work goes through that adapter's activity and listeners.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.starwebindia.shubhamclassesapp.R;

import app.ui2.AppUtils;
import app.logging.Logger2;
import com.google.gson.Gson;
import app.analytics.AnalyticsTracker;
import app.util.ViewFinder;

import java.util.Objects;

public final class CourseActionListener2 implements View.OnClickListener {
    public final int action;
    public final CourseAdapter4 owner;
    public final CourseModel course;

    @Override
    public final void onClick(View view) {
        // 0: installments, 1: course details, 2: purchase, otherwise: share
        switch (this.action) {
            case 0:
                CourseAdapter4 installmentOwner = this.owner;
                CourseModel installmentCourse = this.course;
                // The course reaches the installment screen only through preferences under
                // COURSE_INSTALLMENT_MODEL, not through the intent, so it must be written before
                // startActivity; apply() updates the in-memory preferences at once and writes to
                // disk later.
                AppUtils.getPreferences(installmentOwner.activity).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(installmentCourse)).apply();
                installmentOwner.activity.startActivity(new Intent(installmentOwner.activity, (Class<?>) CourseInstallmentActivity.class));
                return;
            case 1:
                CourseAdapter4 detailsOwner = this.owner;
                CourseModel detailsCourse = this.course;
                Objects.requireNonNull(detailsOwner);
                Logger2.debug(detailsCourse.toString());
                // A tracker is built only when all three Facebook resource strings are non-empty;
                // if any one is empty, the event is skipped but the listener and navigation calls
                // below still run.
                AnalyticsTracker analyticsTracker = (AppUtils.isEmpty(AppUtils.getResourceString(R.string.facebook_app_id)) || AppUtils.isEmpty(AppUtils.getResourceString(R.string.fb_login_protocol_scheme)) || AppUtils.isEmpty(AppUtils.getResourceString(R.string.facebook_client_token))) ? null : new AnalyticsTracker(Appx.instance);
                Bundle bundle = new Bundle();
                bundle.putString("id", detailsCourse.getId());
                bundle.putString("type", "Course");
                bundle.putString("title", detailsCourse.getCourseName());
                if (analyticsTracker != null) {
                    analyticsTracker.logEvent("VIEW_DETAILS_CLICKED_COURSE", bundle);
                }
                detailsOwner.actionListener.showSelectedCourse(detailsCourse);
                detailsOwner.activity.openCourseDetails();
                return;
            case 2:
                CourseAdapter4 purchaseOwner = this.owner;
                CourseModel purchaseCourse = this.course;
                // The notification gets name, id, thumbnail and test series id, tagged as a course
                // purchase; the listener then receives only the course id.
                AppUtils.showPurchaseNotification(purchaseOwner.activity, new PurchaseNotificationModel(purchaseCourse.getCourseName(), purchaseCourse.getId(), purchaseCourse.getCourseThumbnail(), purchaseCourse.getTest_series_id(), PurchaseType.Course));
                purchaseOwner.actionListener.showToast(purchaseCourse.getId());
                return;
            default:
                CourseAdapter4 shareOwner = this.owner;
                CourseModel shareCourse = this.course;
                Objects.requireNonNull(shareOwner);
                // With dynamic links disabled, no link model is built and the listener gets only
                // the course name through showLinkError.
                if (ViewFinder.isDynamicLinkEnabled()) {
                    shareOwner.planListener.showDynamicLink(new DynamicLinkModel(shareCourse.getId(), shareCourse.getCourseName(), "courses", shareCourse.getCourseThumbnail()));
                    return;
                } else {
                    shareOwner.planListener.showLinkError(shareCourse.getCourseName());
                    return;
                }
        }
    }

    /**
     * Arguments come in the order adapter, course, action; none is checked here, so a null course
     * shows up only when a branch reads from it.
     */
    public CourseActionListener2(CourseAdapter4 courseAdapter4, CourseModel courseModel, int i) {
        this.action = i;
        this.owner = courseAdapter4;
        this.course = courseModel;
    }
}
