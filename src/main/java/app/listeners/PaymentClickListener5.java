/*
 * Handles two buttons of the folder-level course payment dialog for one CustomOrderModel: action 0
 * closes the dialog and starts payment, and any other action submits the entered coupon.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.starwebindia.shubhamclassesapp.R;

public final class PaymentClickListener5 implements View.OnClickListener {
    public final int action;
    public final FolderLevelCoursesActivity activity;
    public final CustomOrderModel orderModel;

    public PaymentClickListener5(final FolderLevelCoursesActivity activity, final CustomOrderModel orderModel, final int action) {
        this.action = action;
        this.activity = activity;
        this.orderModel = orderModel;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 0:
                // The dialog is closed first, then the payment helper receives the activity and
                // the order.
                activity.paymentDialog.dismiss();
                activity.paymentHelper.initiatePayment(activity, orderModel);
                break;
            default:
                // A result of 0 shows the coupon alert and sends nothing; otherwise the discount
                // request carries the coupon text, an empty second field, and the order's item
                // type and id as strings.
                if (android.support.v4.media.a_2.b(activity.paymentsBinding.couponText) == 0) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    activity.paymentViewModel.discount(activity, new DiscountRequestModel(activity.paymentsBinding.couponText.getText().toString(), "", String.valueOf(orderModel.getItemType()), String.valueOf(orderModel.getItemId())));
                }
                break;
        }
    }
}
