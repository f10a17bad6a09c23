/*
 * A click handler for a payment plan. It closes the activity's payment dialog, then asks the
 * payment view model to call the payment API with the stored plan, course, amount and validity,
 * plus the activity's selected course and coupon.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.SliderCourseActivity;

public final class PaymentClickListener6 implements View.OnClickListener {

    public final SliderCourseActivity activity;
    public final int planId;
    public final int courseId;
    public final int amount;
    public final int validity;

    public PaymentClickListener6(SliderCourseActivity activity, int planId, int courseId, int amount, int validity) {
        this.activity = activity;
        this.planId = planId;
        this.courseId = courseId;
        this.amount = amount;
        this.validity = validity;
    }

    @Override
    public final void onClick(View view) {
        SliderCourseActivity activity = this.activity;
        int planId = this.planId;
        int courseId = this.courseId;
        int amount = this.amount;
        int validity = this.validity;

        activity.paymentDialog.dismiss();
        // The coupon and selected course are read from the activity at click time, not when the
        // listener was built, so a code typed after construction is still sent. The third argument
        // is always 0 here.
        activity.paymentViewModel.callPaymentApi(activity.paymentListener, activity.selectedCourse, 0, planId, courseId, amount, validity, activity.couponCode);
    }
}
