/*
 * Handles the apply-coupon click for three payment screens and the plan-selection click for a
 * fourth, choosing the screen by the action code fixed at construction. Actions 0 and 1, and any
 * code other than 2, read the coupon field from the host's payment dialog binding. When that field
 * is flagged by a_2.b returning 0, or by a_2.r returning true in the default branch, a
 * coupon_alert toast is shown. Otherwise a DiscountRequestModel goes to the host's
 * PaymentViewModel.discount, carrying the coupon text, an empty string and the two stored integers
 * as decimal strings. Action 2 instead closes the plan dialog and starts the payment call with the
 * two integers.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.BookOrderDetailActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.binding.PaymentDialogBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * The host must be the activity type that matches action: 0 is BookOrderDetailActivity, 1 is
 * CourseInstallmentActivity, 2 is FitAppSliderCourseActivity, and any other value is
 * MyPurchaseActivity. A mismatch fails with ClassCastException on the first click.
 */
public final class CouponApplyClickListener implements View.OnClickListener {
    public final PaymentActivity host;
    public final int second;
    public final int action;
    /**
     * first and second are used as given. For the coupon paths they become the request's third and
     * fourth fields as decimal strings, so 42 becomes "42". For action 2 they are the last two int
     * arguments of callPaymentApi.
     */
    public final int first;

    /**
     * The action code comes last among the arguments, after first and second.
     */
    public CouponApplyClickListener(PaymentActivity host, int first, int second, int i) {
        this.action = i;
        this.host = host;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // i2 is 0 on entry to every case and becomes 1 only when the coupon check returns 0, in
        // which case the click ends at the toast.
        int i2 = 0;
        switch (this.action) {
            case 0:
                BookOrderDetailActivity bookOrderDetailActivity = (BookOrderDetailActivity)this.host;
                int firstValue = this.first;
                int secondValue = this.second;
                int i = BookOrderDetailActivity.initFlag;
                // Throws before any binding is touched if the host is null.
                Intrinsics.checkNotNullParameter(bookOrderDetailActivity, "this$0");
                PaymentDialogBinding paymentDialogBinding = bookOrderDetailActivity.paymentsBinding;
                // paymentsBinding behaves as a late-initialized property: if it is unset, the
                // outer else throws UninitializedPropertyAccessException instead of continuing.
                if (paymentDialogBinding != null) {
                    if (android.support.v4.media.a_2.b(paymentDialogBinding.couponText) == 0) {
                        i2 = 1;
                    }
                    if (i2 != 0) {
                        Toast.makeText(bookOrderDetailActivity, bookOrderDetailActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();

                        return;
                    }
                    PaymentViewModel paymentViewModel = bookOrderDetailActivity.paymentViewModel;
                    PaymentDialogBinding paymentDialogBinding2 = bookOrderDetailActivity.paymentsBinding;
                    if (paymentDialogBinding2 != null) {
                        // Example: coupon text SAVE10 with first 3 and second 1500 sends
                        // DiscountRequestModel("SAVE10", "", "3", "1500"). The second field is the
                        // literal empty string in every coupon path.
                        paymentViewModel.discount(bookOrderDetailActivity, new DiscountRequestModel(paymentDialogBinding2.couponText
                            .getText().toString(), "", String.valueOf(firstValue), String.valueOf(secondValue)));

                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    // throw null is never reached, because the call above throws; it only ends the
                    // branch without a return.
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                throw null;
            case 1:
                // Same flow as action 0, but for the installment screen, whose binding field is
                // named paymentDialogBinding.
                CourseInstallmentActivity courseInstallmentActivity = (CourseInstallmentActivity)this.host;
                int firstValue2 = this.first;
                int secondValue2 = this.second;
                int i22 = CourseInstallmentActivity.initFlag;
                Intrinsics.checkNotNullParameter(courseInstallmentActivity, "this$0");
                PaymentDialogBinding paymentDialogBinding3 = courseInstallmentActivity.paymentDialogBinding;
                if (paymentDialogBinding3 != null) {
                    if (android.support.v4.media.a_2.b(paymentDialogBinding3.couponText) == 0) {
                        i2 = 1;
                    }
                    if (i2 != 0) {
                        Toast.makeText(courseInstallmentActivity, courseInstallmentActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();

                        return;
                    }
                    PaymentViewModel paymentViewModel2 = courseInstallmentActivity.paymentViewModel;
                    PaymentDialogBinding paymentDialogBinding4 = courseInstallmentActivity.paymentDialogBinding;
                    if (paymentDialogBinding4 != null) {
                        paymentViewModel2.discount(courseInstallmentActivity, new DiscountRequestModel(paymentDialogBinding4.couponText
                            .getText().toString(), "", String.valueOf(firstValue2), String.valueOf(secondValue2)));

                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("paymentDialogBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paymentDialogBinding");
                throw null;
            case 2:
                FitAppSliderCourseActivity fitAppSliderCourseActivity = (FitAppSliderCourseActivity)this.host;
                int firstValue3 = this.first;
                int secondValue3 = this.second;
                // The plan dialog is dismissed before the payment call. The third argument is
                // fixed at 0, and no coupon field is read on this path.
                fitAppSliderCourseActivity.planDialog.dismiss();
                fitAppSliderCourseActivity.courseViewModel.callPaymentApi(fitAppSliderCourseActivity.activityContext, fitAppSliderCourseActivity.courseModel,
                    0, firstValue3, secondValue3);

                break;
            default:
                MyPurchaseActivity myPurchaseActivity = (MyPurchaseActivity)this.host;
                int firstValue4 = this.first;
                int secondValue4 = this.second;
                // When a_2.r returns true for the coupon field, the coupon_alert toast is shown
                // and no discount request is made.
                if (androidx.appcompat.widget.a_2.r(myPurchaseActivity.paymentsBinding.couponText)) {
                    Toast.makeText(myPurchaseActivity, myPurchaseActivity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();

                    break;
                } else {
                    myPurchaseActivity.paymentViewModel.discount(myPurchaseActivity, new DiscountRequestModel(myPurchaseActivity.paymentsBinding.couponText
                        .getText().toString(), "", String.valueOf(firstValue4), String.valueOf(secondValue4)));

                    break;
                }
        }
    }
}
