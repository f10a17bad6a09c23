/*
 * Starts a payment from a pricing dialog in one of two course activities, chosen by kind: kind 0
 * casts to CourseActivity and any other kind to ExampurStyleCourseActivity. Each path closes the
 * payment dialog, turns the price label into a number, and calls initiatePayment with the course
 * id, the EMI number and the coupon text.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;

public final class PaymentClickListener3 implements View.OnClickListener {
    private final int kind;
    /**
     * Declared as PaymentActivity but cast to a concrete activity in each branch; the wrong
     * pairing throws ClassCastException.
     */
    private final PaymentActivity activity;
    private final String emiText;
    private final int courseId;
    /**
     * Passed to initiatePayment in the EMI number position.
     */
    private final int batchId;

    public PaymentClickListener3(PaymentActivity activity, String emiText, int courseId, int batchId, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.emiText = emiText;
        this.courseId = courseId;
        this.batchId = batchId;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0: {
                CourseActivity this$02 = (CourseActivity) activity;
                String price = emiText;
                int id = courseId;
                int emiNo = batchId;
                this$02.paymentDialog.dismiss();
                // Trace: "EMI - 1500" loses its prefix to become "1500", goes through
                // getTransactionPrice, and the result is parsed with Long.parseLong. A result that
                // is not a number throws NumberFormatException after the dialog has already
                // closed.
                this$02.paymentViewModel.initiatePayment(this$02, Long.parseLong(this$02.transactionHelper.getTransactionPrice(price.replace("EMI - ", ""))), id, emiNo, this$02.paymentBinding.couponInput.getText().toString());
                return;
            }

            default: {
                ExampurStyleCourseActivity this$022 = (ExampurStyleCourseActivity) activity;
                String price = emiText;
                String priceValue = price;
                int id = courseId;
                int emiNo = batchId;
                this$022.paymentDialog.dismiss();
                this$022.paymentViewModel.initiatePayment(this$022, Long.parseLong(this$022.transactionHelper.getTransactionPrice(priceValue.replace("EMI - ", ""))), id, emiNo, this$022.paymentBinding.couponInput.getText().toString());
                return;
            }
        }
    }
}
