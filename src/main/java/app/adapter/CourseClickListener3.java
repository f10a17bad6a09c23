/*
 * Handles taps on a course card for the adapter, with the integer code passed at construction
 * choosing the action. Code 0 sends a purchase notification and marks the course as selected. It
 * then either starts payment, opens the purchase dialog, or logs a buy-now event and hands off to
 * the adapter's purchase flow. Code 1 stores the course as JSON in preferences and opens the
 * installment screen, and any other code logs a view-details event and opens course details. All
 * state comes from the adapter and the course held in final fields.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.starwebindia.shubhamclassesapp.R;

import app.analytics.AnalyticsTracker;
import app.ui2.AppUtils;
import com.google.gson.Gson;
import app.logging.Logger2;

public final class CourseClickListener3 implements View.OnClickListener {
    /**
     * Action selector fixed at construction; only 0 and 1 have their own branches, and every other
     * value takes the view-details path.
     */
    public final int $t;
    public final CourseAdapter4 host;
    public final CourseModel course;

    public CourseClickListener3(CourseAdapter4 courseAdapter4, CourseModel course2, int i) {
        this.$t = i;
        this.host = courseAdapter4;
        this.course = course2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$t) {
            case 0:
                CourseAdapter4 adapter = this.host;
                CourseModel model = this.course;
                ExampurStyleCourseActivity activity = adapter.activity;
                PurchaseType type = PurchaseType.Course;
                AppUtils.sendPurchaseNotification(activity, new PurchaseNotificationModel(model.getCourseName(), model.getId(), model.getCourseThumbnail(), model.getTest_series_id(), type));
                adapter.actionListener.showSelectedCourse(model);
                // A course counts as paid only when its paid flag is exactly the string "1"; a
                // null flag is treated as unpaid because equals is called on the literal.
                if ("1".equals(model.getIsPaid())) {
                    if (adapter.purchasedCourseIds.contains(model.getId())) {
                        // Integer.parseInt throws NumberFormatException if the course id is not a
                        // plain integer, so this branch needs numeric ids.
                        activity.startPayment(Integer.parseInt(model.getId()), type.getKey(), model.getCourseName(), model.getPrice(), adapter.activity, 0, 0, new PaymentDetailsModel(model.getPriceKicker(), model.getPriceWithoutGst(), model.getCourseThumbnail()));
                        return;
                    }
                    adapter.activity.openPurchaseDialog(model, model.getId(), model.getTest_series_id(), model.getIsPaid());
                } else if (!AppUtils.isEmpty(AppUtils.getString(R.string.facebook_app_id)) && !AppUtils.isEmpty(AppUtils.getString(R.string.fb_login_protocol_scheme)) && !AppUtils.isEmpty(AppUtils.getString(R.string.facebook_client_token))) {
                    AnalyticsTracker instance = new AnalyticsTracker(Appx.instance);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", model.getId());
                    bundle.putString("type", "Course");
                    bundle.putString("title", model.getCourseName());
                    if (instance != null) {
                        instance.logEvent("BUY_NOW_CLICKED_COURSE", bundle);
                    }
                    adapter.openPurchaseFlow(model);
                } else {
                    AnalyticsTracker instance2 = null;
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("id", model.getId());
                    bundle2.putString("type", "Course");
                    bundle2.putString("title", model.getCourseName());
                    if (instance2 != null) {
                        instance2.logEvent("BUY_NOW_CLICKED_COURSE", bundle2);
                    }
                    adapter.openPurchaseFlow(model);
                }
                return;

            case 1:
                CourseAdapter4 installmentAdapter = this.host;
                CourseModel course = this.course;
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the JSON can be read as soon as the installment activity is
                // started on the next line.
                AppUtils.getPreferences(installmentAdapter.activity).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(course)).apply();
                installmentAdapter.activity.startActivity(new Intent(installmentAdapter.activity, CourseInstallmentActivity.class));
                return;
            default:
                CourseAdapter4 detailsAdapter = this.host;
                CourseModel course2 = this.course;
                AnalyticsTracker instance3;
                // This is the same three-string check as on the buy path: if any string is empty,
                // no tracker exists and the event is skipped, but the details screen still opens.
                if (!AppUtils.isEmpty(AppUtils.getString(R.string.facebook_app_id)) && !AppUtils.isEmpty(AppUtils.getString(R.string.fb_login_protocol_scheme)) && !AppUtils.isEmpty(AppUtils.getString(R.string.facebook_client_token))) {
                    instance3 = new AnalyticsTracker(Appx.instance);
                } else {
                    instance3 = null;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("id", course2.getId());
                bundle3.putString("type", "Course");
                bundle3.putString("title", course2.getCourseName());
                if (instance3 != null) {
                    instance3.logEvent("VIEW_DETAILS_CLICKED_COURSE", bundle3);
                }
                Logger2.log(course2.toString());
                // The course is pushed to the action listener as the selected one before
                // openCourseDetails runs, so the details screen opens with the selection already
                // set.
                detailsAdapter.actionListener.showSelectedCourse(course2);
                detailsAdapter.activity.openCourseDetails();
                return;
        }
    }
}
