/*
 * Closes the payment bottom sheet and starts a payment through the BharatXViewModel. For mode 0,
 * model is cast to TestSeriesModel and PurchaseType.TestSeries's key is sent. For any other mode
 * it is cast to QuizTestSeriesDataModel and the literal 3 is sent. Both paths pass the parsed
 * installment amount, the parsed id, the coupon text and the listener handed to the view model.
 */
package app.billing;

import android.view.View;

import app.ui.binding.PaymentDialogBinding;
import app.ui.callback.CourseCallbacks;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class TestSeriesPaymentClickListener implements View.OnClickListener {
    // 0 for a TestSeriesModel, otherwise a QuizTestSeriesDataModel
    public final int mode;
    public final BottomSheetDialog bottomSheetDialog;
    public final BharatXViewModel bharatXViewModel;

    public final CourseCallbacks bharatXPaymentListener;

    /**
     * Must match mode, or the cast in onClick throws ClassCastException at click time.
     */
    public final Object model;

    public final PaymentDialogBinding paymentsBinding;

    public TestSeriesPaymentClickListener(BottomSheetDialog bottomSheetDialog, BharatXViewModel bharatXViewModel, CourseCallbacks bharatXPaymentListener, Object obj, PaymentDialogBinding paymentsBinding, int mode) {
        this.mode = mode;
        this.bottomSheetDialog = bottomSheetDialog;
        this.bharatXViewModel = bharatXViewModel;
        this.bharatXPaymentListener = bharatXPaymentListener;
        this.model = obj;
        this.paymentsBinding = paymentsBinding;
    }

    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        BharatXViewModel viewModel = this.bharatXViewModel;
        CourseCallbacks paymentListener = this.bharatXPaymentListener;
        PaymentDialogBinding binding = this.paymentsBinding;
        BottomSheetDialog dialog = this.bottomSheetDialog;
        Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
        Intrinsics.checkNotNullParameter(viewModel, "$bharatXViewModel");
        Intrinsics.checkNotNullParameter(paymentListener, "$bharatXPaymentListener");
        Intrinsics.checkNotNullParameter(this.model, "$testSeriesModel");
        Intrinsics.checkNotNullParameter(binding, "$paymentsBinding");
        // The sheet is dismissed before any parsing, so it is already closed if parsing throws.
        dialog.dismiss();
        // The return at the end of this branch keeps a QuizTestSeriesDataModel from reaching the
        // TestSeriesModel cast below.
        if (currentMode != 0) {
            QuizTestSeriesDataModel quizTestSeriesDataModel = (QuizTestSeriesDataModel) this.model;
            String installmentAmount = quizTestSeriesDataModel.getInstallmentAmount();
            Intrinsics.checkNotNullExpressionValue(installmentAmount, "testSeriesModel.installmentAmount");
            // Only whole-number strings parse; "499" gives 499L, while "499.00" throws
            // NumberFormatException.
            long parseLong = Long.parseLong(installmentAmount);
            String id = quizTestSeriesDataModel.getId();
            Intrinsics.checkNotNullExpressionValue(id, "testSeriesModel.id");
            // The id must also be an integer string, for example "42" gives 42. The coupon text is
            // sent even when empty.
            viewModel.initiatePayment(paymentListener, parseLong, 3, Integer.parseInt(id), binding.couponText.getText().toString());
            return;
        }
        TestSeriesModel testSeriesModel = (TestSeriesModel) this.model;
        String installmentAmount = testSeriesModel.getInstallmentAmount();
        Intrinsics.checkNotNullExpressionValue(installmentAmount, "testSeriesModel.installmentAmount");
        // Same parsing rule as the other branch: "499" gives 499L, and a decimal string throws.
        long parseLong = Long.parseLong(installmentAmount);
        int key = PurchaseType.TestSeries.getKey();
        String id = testSeriesModel.getId();
        Intrinsics.checkNotNullExpressionValue(id, "testSeriesModel.id");
        viewModel.initiatePayment(paymentListener, parseLong, key, Integer.parseInt(id), binding.couponText.getText().toString());
    }
}
