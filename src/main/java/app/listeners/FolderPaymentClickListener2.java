/*
 * Two click actions for the folder course payment dialog, both tied to the order model given at
 * construction: 0 closes the dialog and starts payment of that order, and any other value checks
 * the coupon field and asks for a discount on that order. Null checks on the activity's dialog and
 * binding fields call b4.b_2.o with the field name and then throw a NullPointerException through
 * throw null.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.binding.PaymentDialogBinding;

public final class FolderPaymentClickListener2 implements View.OnClickListener {
    public final int action;
    public final FolderNewCourseDetailActivity activity;
    /**
     * This is the order that is passed whole to initiatePayment and whose item type and id feed
     * the discount request.
     */
    public final CustomOrderModel orderModel;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    FolderNewCourseDetailActivity activity = this.activity;
                    CustomOrderModel orderModel = this.orderModel;
                    b4.b_2.i(activity, "this$0");
                    b4.b_2.i(orderModel, "$orderModel");
                    // The null check runs before dismiss, so a click with no dialog set throws
                    // instead of starting payment.
                    if (activity.paymentDialog == null) {
                        b4.b_2.o("paymentDialog");
                        throw null;
                    }
                    activity.paymentDialog.dismiss();
                    // Payment goes through commonPaymentViewModel, while discounts go through the
                    // separate paymentViewModel.
                    activity.commonPaymentViewModel.initiatePayment(activity, orderModel);
                    return;
                }
            default:
                {
                    FolderNewCourseDetailActivity activity = this.activity;
                    CustomOrderModel orderModel = this.orderModel;
                    b4.b_2.i(activity, "this$0");
                    b4.b_2.i(orderModel, "$orderModel");
                    PaymentDialogBinding binding = activity.paymentsBinding;
                    if (binding == null) {
                        b4.b_2.o("paymentsBinding");
                        throw null;
                    }
                    // An empty coupon field only shows an alert
                    if (android.support.v4.media.a_2.b(binding.couponText) == 0) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert), 0).show();
                    } else {
                        PaymentViewModel paymentViewModel = activity.paymentViewModel;
                        PaymentDialogBinding couponBinding = activity.paymentsBinding;
                        if (couponBinding == null) {
                            b4.b_2.o("paymentsBinding");
                            throw null;
                        }
                        // The coupon is sent as typed, without trimming.
                        String coupon = couponBinding.couponText.getText().toString();
                        // Item type and id are turned into strings: an item type of 2 and an id of
                        // 57 give "2" and "57", with an empty string as the second request field.
                        String itemType = String.valueOf(orderModel.getItemType());
                        String itemId = String.valueOf(orderModel.getItemId());
                        paymentViewModel.discount(activity, new DiscountRequestModel(coupon, "", itemType, itemId));
                    }
                    return;
                }
        }
    }

    public FolderPaymentClickListener2(FolderNewCourseDetailActivity activity, CustomOrderModel orderModel, int action) {
        this.action = action;
        this.activity = activity;
        this.orderModel = orderModel;
    }
}
