/*
 * Handles a click on a course screen in one of two ways chosen by mode: mode 0 sends a demo
 * verification request with the entered OTP, and any other mode runs the buy-now flow. The buy-now
 * flow logs the course and sends an analytics event when three string resources are all non-blank.
 * It then either opens the course directly or moves on to purchase.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.starwebindia.shubhamclassesapp.R;

import app.analytics.AnalyticsTracker;
import app.logging.Logger2;
import app.ui2.AppUtils;

public final class BuyNowClickListener implements View.OnClickListener {

    public final int mode;
    public final SliderCourseActivity activity;

    public BuyNowClickListener(SliderCourseActivity sliderCourseActivity,int mode) {
        this.mode = mode;
        this.activity = sliderCourseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SliderCourseActivity activity = this.activity;
                // Course, OTP view and demo listener are read from the activity; here the course
                // must be non-null, since getId is called on it directly, unlike the default
                // branch, which checks it.
                activity.courseViewModel.requestDemoVerification(activity.demoListener, activity.course.getId(), activity.otpView.getOTP());
                break;
            default:
                SliderCourseActivity activity2 = this.activity;
                // A null course makes the click do nothing.
                if (activity2.course != null) {

                    Logger2.log(activity2.course.toString());
                    AnalyticsTracker mAnalyticsTracker = null;
                    // The tracker is built only when the app-id, login-scheme and client-token
                    // strings are all non-blank, so an app without them set skips the event but
                    // still goes on to navigation.
                    if (!AppUtils.isBlank(AppUtils.getString(R.string.facebook_app_id)) && !AppUtils.isBlank(AppUtils.getString(R.string.fb_login_protocol_scheme)) && !AppUtils.isBlank(AppUtils.getString(R.string.facebook_client_token))) {
                        mAnalyticsTracker = new AnalyticsTracker(Appx.instance);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", activity2.course.getId());
                    bundle.putString("type", "Course");
                    bundle.putString("title", activity2.course.getCourseName());
                    if (mAnalyticsTracker != null) {
                        mAnalyticsTracker.logEvent("BUY_NOW_CLICKED_COURSE", bundle);
                    }
                    // Example: isPaid "1" or price "0" opens the course screen with the id, test
                    // series id and paid flag; isPaid "0" with price "499" goes to the purchase
                    // branch instead.
                    if ("1".equals(activity2.course.getIsPaid()) || "0".equals(activity2.course.getPrice())) {
                        Intent intent = new Intent(activity2, MyCourseActivity.class);
                        intent.putExtra("courseid", activity2.course.getId());
                        intent.putExtra("testid", activity2.course.getTest_series_id());
                        intent.putExtra("isPurchased", activity2.course.getIsPaid());
                        activity2.startActivity(intent);
                    } else {
                        // With no pricing plans, startPurchase receives "-1"; otherwise the plan
                        // list is shown so one can be chosen.
                        if (AppUtils.isNullOrEmpty(activity2.course.getPricingPlans())) {
                            activity2.startPurchase("-1");
                        } else {
                            activity2.showPricingPlans();
                        }
                    }
                    break;
                }
                break;
        }
    }
}
