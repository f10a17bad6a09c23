/*
 * Handles the two buttons of the linked-course payment dialog, chosen by kind. Kind 0 closes the
 * dialog and hands the order to the activity's payment handler; any other kind sends the typed
 * coupon for a discount check on the order's item. Both paths read Kotlin lateinit fields of the
 * activity, which throw UninitializedPropertyAccessException if read before they are assigned, so
 * the dialog and its binding must exist before a click arrives.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.binding.PaymentDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentClickListener2 implements View.OnClickListener {
    public final LinkedCourseActivity activity;
    public final CustomOrderModel orderModel;
    public final int kind;

    public PaymentClickListener2(LinkedCourseActivity activity, CustomOrderModel orderModel, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.orderModel = orderModel;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                LinkedCourseActivity linkedCourseActivity = this.activity;
                CustomOrderModel orderModel = this.orderModel;
                // These checks throw before any work is done if the activity or the order is null.
                Intrinsics.checkNotNullParameter(linkedCourseActivity, "this$0");
                Intrinsics.checkNotNullParameter(orderModel, "$orderModel");
                androidx.appcompat.app.AppCompatDialog paymentDialog = linkedCourseActivity.paymentDialog;
                if (paymentDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                    throw null;
                }
                // The dialog is closed before payment starts, so it is gone when the payment flow
                // opens.
                paymentDialog.dismiss();
                linkedCourseActivity.paymentHandler.initiatePayment(linkedCourseActivity, orderModel);
                break;
            default:
                LinkedCourseActivity courseActivity = this.activity;
                CustomOrderModel order = this.orderModel;
                Intrinsics.checkNotNullParameter(courseActivity, "this$0");
                Intrinsics.checkNotNullParameter(order, "$orderModel");
                PaymentDialogBinding binding = courseActivity.paymentsBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                } else if ((android.support.v4.media.a_2.b(binding.couponText) == 0 ? true : false)) {
                    Toast.makeText(courseActivity, courseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                } else {
                    PaymentViewModel paymentViewModel = courseActivity.paymentViewModel;
                    // The binding is read and checked again instead of reusing the local from the
                    // first check.
                    PaymentDialogBinding couponBinding = courseActivity.paymentsBinding;
                    if (couponBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // Item type and item id are sent as strings and the second field is left
                    // empty.
                    paymentViewModel.discount(courseActivity, new DiscountRequestModel(couponBinding.couponText.getText().toString(), "", String.valueOf(order.getItemType()), String.valueOf(order.getItemId())));
                }
        }
    }
}
