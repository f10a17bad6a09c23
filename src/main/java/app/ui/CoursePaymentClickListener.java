/*
 * Handles two buttons of the course payment dialog owned by a VideoCourseDetailFragment, with mode
 * choosing the action. Mode 0 reveals the coupon entry. Any other mode closes the dialog and
 * starts a course payment through the host's BharatXViewModel, reading the course and the coupon
 * text from the host's fields.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import app.ui.binding.PaymentDialogBinding;
import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.BharatXViewModel;

public final class CoursePaymentClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoCourseDetailFragment host;

    public CoursePaymentClickListener(VideoCourseDetailFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                VideoCourseDetailFragment host = this.host;
                int defaultIndex = VideoCourseDetailFragment.DEFAULT_INDEX;
                // A null paymentsBinding ends in an uninitialized-property exception instead of a
                // plain NullPointerException.
                Intrinsics.checkNotNullParameter(host, "this$0");
                PaymentDialogBinding paymentsBinding = host.paymentsBinding;
                if (paymentsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                paymentsBinding.couponLayout.setVisibility(0);
                return;
            default:
                VideoCourseDetailFragment this_ = this.host;
                int defaultIndex2 = VideoCourseDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_, "this$0");
                // The dialog is dismissed before the amount and id are parsed, so a parse failure
                // still leaves it closed.
                AppCompatDialog dialog = this_.paymentsDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                BharatXViewModel viewModel = this_.bharatXViewModel;
                CourseModel courseModel = this_.courseModel;
                Intrinsics.checkNotNull(courseModel);
                String installmentAmount = courseModel.getInstallmentAmount();
                Intrinsics.checkNotNullExpressionValue(installmentAmount, "courseModel!!.installmentAmount");
                // The installment amount must be a whole-number string: "1500" gives 1500L, while
                // "1500.50" or an empty string throws NumberFormatException.
                long parseLong = Long.parseLong(installmentAmount);
                int key = PurchaseType.Course.getKey();
                CourseModel courseModel2 = this_.courseModel;
                Intrinsics.checkNotNull(courseModel2);
                String id = courseModel2.getId();
                Intrinsics.checkNotNullExpressionValue(id, "courseModel!!.id");
                // The course id is parsed the same way and must fit an int; the payment then gets
                // the amount, the Course purchase-type key, this id and the coupon text as typed,
                // which may be empty.
                int parseInt = Integer.parseInt(id);
                PaymentDialogBinding paymentsBinding2 = this_.paymentsBinding;
                if (paymentsBinding2 != null) {
                    viewModel.initiatePayment(this_, parseLong, key, parseInt, paymentsBinding2.couponText.getText().toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
        }
    }
}
