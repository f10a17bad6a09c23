/*
 * Renews a purchased course. On click it closes the activity's payments dialog, then calls the
 * payment API with the stored course id and coupon and a transaction price derived from the
 * course's extended-validity price.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.model.PurchasedCourseModel;

public final class PurchaseRenewClickListener implements View.OnClickListener {

    public final MyPurchaseActivity activity;
    public final int courseId;
    public final int type;
    public final String couponCode;
    public final PurchasedCourseModel course;
    public final int paymentMode;
    public final int paymentSource;

    public PurchaseRenewClickListener(MyPurchaseActivity activity, int courseId, String couponCode, PurchasedCourseModel course) {
        this.activity = activity;
        this.courseId = courseId;
        // The only constructor fixes type at 1 and payment mode and source at 0.
        this.type = 1;
        this.couponCode = couponCode;
        this.course = course;
        this.paymentMode = 0;
        this.paymentSource = 0;
    }

    @Override
    public void onClick(View v) {
        this.activity.paymentsDialog.dismiss();
        // The activity is passed in three argument slots.
        this.activity.paymentViewModel.callPaymentApi(this.activity, this.activity, this.courseId, this.type, this.couponCode, this.activity.pricingHelper.getTransactionPrice(this.course.getExtendedValidityPrice()), this.activity, 0, this.paymentMode, this.paymentSource);
    }
}
