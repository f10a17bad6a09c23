/*
 * Builds and shows the test-series payment sheet for TestSeriesPaymentFragment, and reveals the
 * coupon field inside it. Mode 0 schedules a marketing notification, clears any earlier discount,
 * inflates a new bottom sheet with a fresh binding stored on the owner, sets the coupon and
 * installment buttons' visibility and wires each button to its own listener before showing the
 * sheet. The coupon button gets this class again with mode 1, which reads the binding stored by
 * mode 0.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.billing.NotificationScheduler;
import app.ui.binding.PaymentDialogBinding;
import app.ui2.AppUtils;

import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PaymentOptionsClickListener implements View.OnClickListener {
    public final int mode;
    public final TestSeriesPaymentFragment owner;

    public PaymentOptionsClickListener(TestSeriesPaymentFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Context context = owner.context;
                NotificationScheduler scheduler = new NotificationScheduler(context);
                QuizTestSeriesDataModel model = owner.testSeriesModel;
                // A marketing notification for this series is scheduled on every open, before the
                // sheet is built. Its time comes from addIntervalMillis(0L).
                scheduler.saveMarketingNotification(new MarketingNotification(model.getTitle(), model.getId(), model.getLogo(),
                        PurchaseType.TestSeries, scheduler.addIntervalMillis(0L), 0, false));
                // Clearing the discount first means a reopened sheet starts without a coupon from
                // a previous open.
                owner.paymentViewModel.resetDiscountModel();
                FragmentActivity activity = owner.requireActivity();
                // Each open replaces the owner's dialog and binding, so listeners that read these
                // fields later see the newest sheet.
                owner.paymentDialog = new BottomSheetDialog(activity);
                owner.paymentBinding = PaymentDialogBinding.inflate(owner.getLayoutInflater());
                owner.paymentDialog.setContentView(owner.paymentBinding.root);
                if (owner.paymentViewModel.isDiscountEnabled()) {
                    owner.paymentBinding.applyCouponButton.setVisibility(View.VISIBLE);
                } else {
                    owner.paymentBinding.applyCouponButton.setVisibility(View.GONE);
                }
                owner.paymentBinding.applyCouponButton.setOnClickListener(new PaymentOptionsClickListener(owner, 1));
                owner.paymentBinding.paymentButton.setOnClickListener(new PaymentButtonClickListener(owner, 1));
                owner.paymentBinding.otherPaymentButton.setOnClickListener(new SharedClickListener(owner, 4));
                // The other-payment button is shown on every open, unlike the coupon and
                // installment buttons.
                owner.paymentBinding.otherPaymentButton.setVisibility(View.VISIBLE);
                String installmentAmount = owner.testSeriesModel.getInstallmentAmount();
                // Installments are offered only for a real amount ("-1" and "0" mean none)
                owner.paymentBinding.installmentButton.setVisibility(!AppUtils.isEmpty(installmentAmount)
                        && !"-1".equals(installmentAmount) && !"0".equals(installmentAmount)
                        ? View.VISIBLE : View.GONE);
                owner.paymentBinding.installmentButton.setOnClickListener(new InstallmentClickListener(owner, 1));
                Dialog dialog = owner.paymentDialog;
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                return;
            }
            default:
                // Mode 1 only reveals the coupon layout of the current binding; it needs mode 0 to
                // have run first, or the binding is missing.
                owner.paymentBinding.couponLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
