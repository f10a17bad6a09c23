/*
 * Handles taps on a course row, choosing what to do from the action code given at construction.
 * Action 0 either opens the course in demo mode or starts EmiActivity, and any other value runs
 * the purchase path. Every branch reads the owning CourseAdapter4's activity; the purchase path
 * also uses its action listener and purchasedCourseIds. The listener keeps no state of its own
 * beyond the adapter, the course and the code.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.EmiActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.starwebindia.shubhamclassesapp.R;

import app.analytics.AnalyticsTracker;
import app.ui2.AppUtils;
import app.util.ViewFinder;

import java.util.Objects;

public final class CourseActionListener4 implements View.OnClickListener {
    public final int action;
    public final CourseAdapter4 owner;
    public final CourseModel course;

    public CourseActionListener4(CourseAdapter4 owner, CourseModel course, int action) {
        this.owner = owner;
        this.course = course;
        this.action = action;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0 -> {
                CourseAdapter4 adapter = owner;
                CourseModel item = course;
                Objects.requireNonNull(adapter);
                // With demo mode on, the click is tracked as "View Demo" before the course opens.
                // Integer.parseInt throws NumberFormatException for a non-numeric id, and then
                // neither call completes.
                if (ViewFinder.isDemoEnabled()) {
                    adapter.activity.trackClick("View Demo", 1, Integer.parseInt(item.getId()), false);
                    adapter.activity.openCourse(item, item.getId(), item.getTest_series_id(), item.getIsPaid());
                    return;
                }
                ExampurStyleCourseActivity activity = adapter.activity;
                // Without demo mode, EmiActivity receives only the course id, under the "itemId"
                // extra.
                Intent intent = new Intent(activity, EmiActivity.class);
                intent.putExtra("itemId", item.getId());
                adapter.activity.startActivity(intent);
                return;
            }

            default -> {
                CourseAdapter4 adapter = owner;
                CourseModel item = course;

                // The purchase notification and showSelectedCourse run for every course on this
                // path, paid or not, before the branch on isPaid.
                AppUtils.notifyPurchase(adapter.activity, new PurchaseNotificationModel(item.getCourseName(), item.getId(), item.getCourseThumbnail(), item.getTest_series_id(), PurchaseType.Course));
                adapter.actionListener.showSelectedCourse(item);
                // Putting the literal first keeps a null isPaid from throwing. A null value, or
                // any value other than "1", takes the else branch.
                if ("1".equals(item.getIsPaid())) {
                    String id = item.getId();
                    int paidCourseKey = PurchaseType.Course.getKey();
                    if (adapter.purchasedCourseIds.contains(id)) {
                        adapter.activity.startPayment(
                                Integer.parseInt(item.getId()),
                                paidCourseKey,
                                item.getCourseName(),
                                item.getPrice(),
                                adapter.activity,
                                0,
                                0,
                                new PaymentDetailsModel(item.getPriceKicker(), item.getPriceWithoutGst(), item.getCourseThumbnail())
                        );
                    } else {
                        adapter.activity.openCourse(item, item.getId(), item.getTest_series_id(), item.getIsPaid());
                    }
                } else {
                    // The tracker is only available when all Facebook settings are filled in.
                    AnalyticsTracker analyticsTracker = null;
                    if (!AppUtils.isBlank(AppUtils.getString(R.string.facebook_app_id))
                            && !AppUtils.isBlank(AppUtils.getString(R.string.fb_login_protocol_scheme))
                            && !AppUtils.isBlank(AppUtils.getString(R.string.facebook_client_token))) {
                        analyticsTracker = new AnalyticsTracker(Appx.instance);
                    }

                    // Log content.
                    Bundle params = new Bundle();
                    params.putString("id", item.getId());
                    params.putString("type", "Course");
                    params.putString("title", item.getCourseName());
                    // The event is named BUY_NOW_CLICKED_COURSE and carries the id, the type
                    // "Course" and the title. When no tracker was made, the event is dropped, but
                    // the purchase flow below still opens.
                    if (analyticsTracker != null) {
                        analyticsTracker.logEvent("BUY_NOW_CLICKED_COURSE", params);
                    }

                    adapter.openPurchaseFlow(item);
                }
                return;
            }
        }
    }
}
