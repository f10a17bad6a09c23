/*
 * Closes the purchase bottom sheet and, when a FeedbackView was given, asks it to show a feedback
 * summary. The summary uses the test series' numeric id, PurchaseType.TestSeries's key, its title
 * and the transaction price that the PaymentViewModel derives from the offer price.
 */
package app.billing;

import android.view.View;

import app.ui.callback.FeedbackView;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class TestSeriesPurchaseClickListener implements View.OnClickListener {
    /**
     * May be null: it is the one field not checked in onClick, and a null value skips the summary.
     */
    public final FeedbackView feedbackView;
    public final TestSeriesModel testSeriesModel;
    public final BottomSheetDialog bottomSheetDialog;

    public final PaymentViewModel paymentViewModel;

    public TestSeriesPurchaseClickListener(BottomSheetDialog bottomSheetDialog, FeedbackView feedbackView, TestSeriesModel testSeriesModel, PaymentViewModel paymentViewModel) {
        this.bottomSheetDialog = bottomSheetDialog;
        this.feedbackView = feedbackView;
        this.testSeriesModel = testSeriesModel;
        this.paymentViewModel = paymentViewModel;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = this.bottomSheetDialog;
        FeedbackView view2 = this.feedbackView;
        TestSeriesModel testSeriesModel = this.testSeriesModel;
        PaymentViewModel paymentViewModel = this.paymentViewModel;
        Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
        Intrinsics.checkNotNullParameter(testSeriesModel, "$testSeriesModel");
        Intrinsics.checkNotNullParameter(paymentViewModel, "$paymentViewModel");
        dialog.dismiss();
        if (view2 != null) {
            // A non-integer id makes parseInt throw NumberFormatException after the dialog has
            // been dismissed.
            String id = testSeriesModel.getId();
            Intrinsics.checkNotNullExpressionValue(id, "testSeriesModel.id");
            view2.showFeedbackSummary(Integer.parseInt(id), PurchaseType.TestSeries.getKey(), testSeriesModel.getTitle(), paymentViewModel.getTransactionPrice(testSeriesModel.getOfferPrice()));
        }
    }
}
