/*
 * Handles clicks on CourseDetailFragment2's purchase views and picks the work by the action number
 * given at construction. Action 0 logs a buy-now event. It then buys at once when the course has
 * no pricing plans, or shows the plan list. Action 1 closes the OTP dialog. Action 2 closes the
 * payment dialog and calls the payment API with 0 and the fragment's study-material and book
 * selections. Any other action checks the coupon field before it asks for a discount.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;


import com.tornevo.core.Appx;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.PurchaseType;
import com.starwebindia.shubhamclassesapp.R;

import app.analytics.AnalyticsTracker;
import app.ui2.AppUtils;

import java.util.Objects;

public final class CoursePurchaseClickListener implements android.view.View.OnClickListener {
    public final CourseDetailFragment2 owner;
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0: {
                CourseDetailFragment2 owner = this.owner;
                final int defaultZero = CourseDetailFragment2.DEFAULT_ZERO;
                Objects.requireNonNull(owner);

                // The tracker is created only when the app-id, login-scheme and client-token
                // string resources are all non-empty. Otherwise it stays null and no event is
                // logged.
                AnalyticsTracker tracker = AppUtils.isNullOrEmpty(
                        AppUtils.getStringRes(R.string.facebook_app_id))
                        || AppUtils.isNullOrEmpty(
                        AppUtils.getStringRes(R.string.fb_login_protocol_scheme))
                        || AppUtils.isNullOrEmpty(
                        AppUtils.getStringRes(R.string.facebook_client_token)) ? null :
                        new AnalyticsTracker(Appx.instance);

                Bundle bundle = new Bundle();
                bundle.putString("id", owner.course.getId());
                bundle.putString("type", "Course");
                bundle.putString("title", owner.course.getCourseName());

                if (tracker != null) {
                    tracker.logEvent("BUY_NOW_CLICKED_COURSE", bundle);
                }

                if (AppUtils.isEmptyList(owner.course.getPricingPlans())) {
                    // With no pricing plans the purchase starts at once with "-1" as the plan id,
                    // and the plan list is never shown.
                    owner.proceedToPurchase("-1");
                    return;
                }
                owner.showPricingPlans();
                break;
            }
            case 1: {
                owner.otpDialog.dismiss();
                break;
            }
            case 2: {
                owner.paymentDialog.dismiss();
                CourseDetailFragment2 detail = owner;
                detail.courseViewModel19.callPaymentApi(detail.fragment, detail.course, 0, detail.isStudyMaterialSelected, detail.isBookSelected);
                break;
            }
            default: {
                // When a_2.r returns true for the coupon field, only the coupon_alert toast
                // appears (duration 0 is LENGTH_SHORT) and no discount request is made.
                if(androidx.appcompat.widget.a_2.r(owner.paymentBinding.couponText))
                    Toast.makeText(owner.hostActivity, owner.getActivity().getResources().getString(R.string.coupon_alert), 0).show();
                else {
                    CourseDetailFragment2 owner = this.owner;
                    // The request carries the typed coupon text, an empty second field, the Course
                    // purchase-type key as text and the course id.
                    DiscountRequestModel model = new DiscountRequestModel(owner.paymentBinding.couponText.getText().toString(), "", String.valueOf(PurchaseType.Course.getKey()), owner.course.getId());
                    owner.paymentViewModel5.discount(owner.fragment, model);
                }
            }
        }

    }

    public CoursePurchaseClickListener(CourseDetailFragment2 owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
