/*
 * Handles the coupon apply click in a payment dialog. If the coupon field is empty, it shows the
 * coupon alert toast and stops. Otherwise it asks the PaymentViewModel for a discount, passing the
 * coupon text, the quiz test series id and the PaymentResultView that is handed the request.
 */
package app.billing;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.d0_2;

import app.ui.binding.PaymentDialogBinding;
import app.ui.callback.PaymentResultView;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.starwebindia.shubhamclassesapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class CouponApplyClickListener implements View.OnClickListener {
    public final PaymentResultView paymentDiscountListener;

    public final PaymentDialogBinding paymentsBinding;

    /**
     * Only its field b is used, and only on the empty-coupon path, where it is cast to Context for
     * the toast.
     */
    public final d0_2 host;
    public final PaymentViewModel paymentViewModel;

    public final QuizTestSeriesDataModel testSeriesModel;

    public CouponApplyClickListener(PaymentDialogBinding paymentDialogBinding, d0_2 host, PaymentViewModel paymentViewModel, PaymentResultView paymentResultView, QuizTestSeriesDataModel quizTestSeriesDataModel) {
        this.paymentsBinding = paymentDialogBinding;
        this.host = host;
        this.paymentViewModel = paymentViewModel;
        this.paymentDiscountListener = paymentResultView;
        this.testSeriesModel = quizTestSeriesDataModel;
    }

    @Override
    public final void onClick(View view) {
        PaymentDialogBinding binding = this.paymentsBinding;
        d0_2 host = this.host;
        PaymentViewModel paymentViewModel = this.paymentViewModel;
        PaymentResultView discountListener = this.paymentDiscountListener;
        QuizTestSeriesDataModel quizTestSeriesDataModel = this.testSeriesModel;
        // The captured fields are checked on each click, not in the constructor, so a null one
        // fails only when the button is pressed.
        Intrinsics.checkNotNullParameter(binding, "$paymentsBinding");
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(paymentViewModel, "$paymentViewModel");
        Intrinsics.checkNotNullParameter(discountListener, "$paymentDiscountListener");
        Intrinsics.checkNotNullParameter(quizTestSeriesDataModel, "$testSeriesModel");
        // Only a zero-length field counts as empty; a whitespace-only coupon such as "  " is still
        // sent.
        if (binding.couponText.getText().length() == 0) {
            // host.b must be a Context for this cast to work.
            Context context = (Context) host.b;
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, context.getResources().getString(R.string.coupon_alert), 0).show();
            return;
        }
        // The outcome is not handled here; discountListener is the object passed to the view model
        // with the request.
        paymentViewModel.discount(discountListener, new DiscountRequestModel(binding.couponText.getText().toString(), "", "3", quizTestSeriesDataModel.getId()));
    }
}
