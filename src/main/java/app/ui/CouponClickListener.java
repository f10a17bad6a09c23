/*
 * Handles two buttons of a folder course payment dialog, chosen by the type code given at
 * construction. Type 0 closes the payment dialog and starts payment for the stored order through
 * the custom payment view model. Any other type checks the coupon field of the payment binding. If
 * it is not empty, it asks the payment view model for a discount on the order's item, with the
 * fragment as callback.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import app.ui.binding.PaymentDialogBinding;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.starwebindia.shubhamclassesapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class CouponClickListener implements View.OnClickListener {

    public final int type;
    public final FolderCoursesFragment owner;
    public final CustomOrderModel orderModel;

    public CouponClickListener(FolderCoursesFragment owner, CustomOrderModel orderModel, int type) {
        this.type = type;
        this.owner = owner;
        this.orderModel = orderModel;
    }

    @Override
    public void onClick(View view) {
        switch (type){
            case 0: {
                FolderCoursesFragment fragment = owner;
                CustomOrderModel order = orderModel;
                final int n = FolderCoursesFragment.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(order, "$orderModel");
                AppCompatDialog bookSelectionDialog = fragment.paymentDialog;
                // A null paymentDialog means it was never set;
                // throwUninitializedPropertyAccessException throws, so the throw null after it
                // never runs and only marks the branch as ending.
                if (bookSelectionDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                    throw null;
                }
                // The dialog is dismissed first so it no longer shows once payment starts.
                bookSelectionDialog.dismiss();
                fragment.customPaymentViewModel.initiatePayment(fragment, order);
                break;
            }

            default: {
                FolderCoursesFragment fragment = owner;
                CustomOrderModel order = orderModel;
                final int n = FolderCoursesFragment.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(order, "$orderModel");
                PaymentDialogBinding paymentDialogBinding = fragment.paymentsBinding;
                if (paymentDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // A result of 0 from the check on the coupon field counts as empty: the alert
                // toast shows and the method returns without sending any request.
                boolean couponEmpty = android.support.v4.media.a_2.b(paymentDialogBinding.couponText) == 0;
                if (couponEmpty) {
                    // Duration 0 equals Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                }
                PaymentViewModel paymentViewModel = fragment.paymentViewModel;
                PaymentDialogBinding paymentDialogBinding2 = fragment.paymentsBinding;
                if (paymentDialogBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                String couponCode = paymentDialogBinding2.couponText.getText().toString();
                // Item type and id are sent as text; for example an order with item type 2 and id
                // 57 yields the strings "2" and "57".
                String itemType = String.valueOf(order.getItemType());
                String itemId = String.valueOf(order.getItemId());
                paymentViewModel.discount(fragment, new DiscountRequestModel(couponCode, "", itemType, itemId));
                break;
            }
        }

    }
}
