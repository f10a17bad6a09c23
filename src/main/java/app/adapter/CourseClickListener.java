/*
 * Handles clicks on course items in CourseAdapter3, with one listener class serving two actions
 * chosen by the index given at construction. Index 0 saves the course as JSON in shared
 * preferences and then opens CourseInstallmentActivity. Any other index logs an analytics event,
 * but only when the Facebook settings are all present. It then opens either the slider course view
 * or the course detail, depending on the adapter's hideDemo flag.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.ui2.AppUtils;
import com.tornevo.core.Appx;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseModel;
import com.google.gson.Gson;
import com.starwebindia.shubhamclassesapp.R;

public final class CourseClickListener implements View.OnClickListener {
    /**
     * Index 0 selects the installment action; every other value selects the view-details action.
     */
    public final int index;
    public final CourseAdapter3 parent;
    public final CourseModel model;

    public CourseClickListener(CourseAdapter3 courseAdapter3, CourseModel courseModel, int index) {
        this.index = index;
        this.parent = courseAdapter3;
        this.model = courseModel;
    }

    private final void onClick$lambda$0(CourseAdapter3 courseAdapter3, CourseModel courseModel, View view) {
        // The JSON is written before the activity starts so the new screen can read the course
        // under COURSE_INSTALLMENT_MODEL; apply() updates the in-memory preferences at once, so
        // the order is enough.
        AppUtils.getSharedPreferences(courseAdapter3.activity).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(courseModel)).apply();
        courseAdapter3.activity.startActivity(new Intent(courseAdapter3.activity, CourseInstallmentActivity.class));
    }

    private final void onClick$lambda$1(CourseModel courseModel, CourseAdapter3 courseAdapter3, View view) {
        AnalyticsTracker analyticsTracker;
        String facebookAppId = AppUtils.getStringResource(R.string.facebook_app_id);
        // The tracker is built only when the app ID, login protocol scheme and client token
        // strings are all non-empty; if any is missing, no event is logged but navigation still
        // happens.
        if (AppUtils.isNullOrEmpty(facebookAppId) || AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.fb_login_protocol_scheme)) || AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.facebook_client_token))) {
            analyticsTracker = null;
        } else {
            analyticsTracker = new AnalyticsTracker(Appx.instance);
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", courseModel.getId());
        bundle.putString("type", "Course");
        bundle.putString("title", courseModel.getCourseName());
        if(analyticsTracker != null) {
            analyticsTracker.logEvent("VIEW_DETAILS_CLICKED_COURSE", bundle);
        }
        // hideDemo decides the destination: true opens the slider view, false opens the detail
        // screen.
        if (courseAdapter3.hideDemo) {
            courseAdapter3.openSliderCourse(courseModel);
        } else {
            courseAdapter3.openCourseDetail(courseModel);
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                onClick$lambda$0(this.parent, this.model, view);
                return;
            default:
                onClick$lambda$1(this.model, this.parent, view);
                return;
        }
    }
}
