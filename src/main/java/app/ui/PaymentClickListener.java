/*
 * Handles clicks in the course purchase payment dialog, with mode choosing the action. Mode 0
 * dismisses the dialog and starts payment for the order. Any other mode sends the typed coupon for
 * a discount check. The fragment's dialog, binding and view models are read at click time, so they
 * must already be set up on the fragment when the click happens.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.binding.PaymentDialogBinding;

public final class PaymentClickListener implements View.OnClickListener {
    public final int mode;
    public final CoursePurchaseFragment fragment;
    public final CustomOrderModel orderModel;

    @Override
    public void onClick(View view) {
        switch (mode)
        {
            // The dialog is dismissed before initiatePayment is called, with the fragment acting
            // as the payment callback.
            case 0:
                CoursePurchaseFragment fragment = (CoursePurchaseFragment)this.fragment;
                CustomOrderModel orderModel = (CustomOrderModel)this.orderModel;
                int i = CoursePurchaseFragment.INITIAL_VALUE;
                b4.b_2.i(fragment, "this$0");
                b4.b_2.i(orderModel, "$orderModel");
                androidx.appcompat.app.AppCompatDialog dialog = fragment.paymentDialog;
                b4.b_2.e(dialog);
                dialog.dismiss();
                fragment.customPaymentViewModel.initiatePayment(fragment, orderModel);
                break;
            default:
                CoursePurchaseFragment fragment2 = (CoursePurchaseFragment)this.fragment;
                CustomOrderModel orderModel2 = (CustomOrderModel)this.orderModel;
                int i2 = CoursePurchaseFragment.INITIAL_VALUE;
                b4.b_2.i(fragment2, "this$0");
                b4.b_2.i(orderModel2, "$orderModel");
                PaymentDialogBinding paymentDialogBinding = fragment2.paymentsBinding;
                // With no payments binding, the click ends by throwing instead of continuing.
                if (paymentDialogBinding == null) {
                    b4.b_2.o("paymentsBinding");
                    throw null;
                }
                // An empty coupon field only shows an alert toast, and no discount request is
                // sent.
                if (paymentDialogBinding.couponText.getText().length() == 0) {
                    Toast.makeText(fragment2.requireContext(), fragment2.getResources().getString(R.string.coupon_alert), 0).show();
                    break;
                }
                else {
                    PaymentViewModel model = fragment2.paymentViewModel;
                    PaymentDialogBinding paymentDialogBinding1 = fragment2.paymentsBinding;
                    if (paymentDialogBinding1 == null) {
                        b4.b_2.o("paymentsBinding");
                        throw null;
                    }
                    String coupon = paymentDialogBinding1.couponText.getText().toString();
                    // The item type and item id are converted to strings for the request.
                    String itemType = String.valueOf(orderModel2.getItemType());
                    String itemId = String.valueOf(orderModel2.getItemId());
                    // The request carries the coupon, an empty second field, and the item type and
                    // id; the fragment receives the result.
                    model.discount(fragment2, new DiscountRequestModel(coupon, "", itemType, itemId));
                    break;
                }
        }

    }

    public PaymentClickListener(
        final CoursePurchaseFragment fragment,
        final CustomOrderModel orderModel,
        final int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
        this.orderModel = orderModel;
    }

}
