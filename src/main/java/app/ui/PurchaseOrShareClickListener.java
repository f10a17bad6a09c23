/*
 * Handles two clicks on a test-series list screen, chosen by the action code given at
 * construction. Code 0 dismisses the owner's payment sheet and hands the series to its
 * testSeriesListener for a summary. Any other code shares a text about the series. Both paths read
 * the owner's testSeriesModel and throw UninitializedPropertyAccessException when it is null.
 */
package app.ui;

import android.view.View;

import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.starwebindia.shubhamclassesapp.R;

import androidx.appcompat.app.AppCompatDialog;
import kotlin.text.StringsKt;
import app.ui.callback.FeedbackView;
import app.ui2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseOrShareClickListener implements View.OnClickListener {
    public final int action;
    public final TestListFragment owner;

    public PurchaseOrShareClickListener(TestListFragment testTitleFragment2, int i) {
        this.action = i;
        this.owner = testTitleFragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int i2 = TestListFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // checkNotNull throws if the sheet is null, before any other step of this path
                // runs.
                AppCompatDialog bookSelectionDialog = this.owner.paymentSheet;
                Intrinsics.checkNotNull(bookSelectionDialog);
                bookSelectionDialog.dismiss();
                // A null listener throws before the sheet's dismissal can be followed by a
                // summary.
                FeedbackView feedbackView = this.owner.testSeriesListener;
                if (feedbackView != null) {
                    TestSeriesModel testSeriesModel = this.owner.testSeriesModel;
                    if (testSeriesModel != null) {
                        // The summary receives the series id as an int, the TestSeries purchase
                        // key, the title and the price that paymentViewModel derives from the
                        // offer price. A non-numeric id throws NumberFormatException.
                        String id = testSeriesModel.getId();
                        Intrinsics.checkNotNullExpressionValue(id, "testSeriesModel.id");
                        int parseInt = Integer.parseInt(id);
                        int key = PurchaseType.TestSeries.getKey();
                        TestSeriesModel testSeriesModel2 = this.owner.testSeriesModel;
                        if (testSeriesModel2 != null) {
                            String title = testSeriesModel2.getTitle();
                            PaymentViewModel paymentViewModel = this.owner.paymentViewModel;
                            TestSeriesModel testSeriesModel3 = this.owner.testSeriesModel;
                            if (testSeriesModel3 != null) {
                                feedbackView.showFeedbackSummary(parseInt, key, title, paymentViewModel.getTransactionPrice(testSeriesModel3.getOfferPrice()));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesListener");
                throw null;
            }
            default: {
                int i3 = TestListFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // The share path needs only the series model; the payment sheet and listener are
                // not touched.
                TestSeriesModel testSeriesModel = this.owner.testSeriesModel;
                if (testSeriesModel != null) {
                    String title = testSeriesModel.getTitle();
                    Intrinsics.checkNotNullExpressionValue(title, "testSeriesModel.title");
                    // The text is the test_series_get string, the title in quotes, a from-line, a
                    // newline and the download_the string. The title check is case-sensitive, so
                    // "PREVIOUS PAPERS" uses prev_paper_from while "Previous Papers" falls back to
                    // test_series_from; both are formatted with the academy name.
                    String shareText = new StringBuilder().append(this.owner.getResources().getString(R.string.test_series_get))
                            .append(" \"").append(title).append("\" ")
                            .append(StringsKt.contains(title, "PREVIOUS", false)
                                    ? this.owner.getResources().getString(R.string.prev_paper_from, "Example Academy")
                                    : this.owner.getResources().getString(R.string.test_series_from, "Example Academy")).append('\n')
                            .append(this.owner.requireActivity().getResources().getString(R.string.download_the)).toString();
                    AppUtils.shareText(this.owner.getActivity(), shareText);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                throw null;
            }
        }
    }
}
