/*
 * Handles the two buttons of the folder course payment dialog, chosen by mode. Mode 0 closes the
 * dialog and starts payment for the given order through the activity's payment helper. Any other
 * mode applies a coupon. An empty coupon field shows an alert toast; otherwise the coupon text,
 * the order's item type and its item id go to the payment view model as a discount request. Both
 * branches act on the same order model passed in at construction.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.starwebindia.shubhamclassesapp.R;

import app.ui.binding.PaymentDialogBinding;

public final class FolderPaymentClickListener implements View.OnClickListener {

    public final FolderCourseDetailActivity folderActivity;
    public final CustomOrderModel orderModel;
    public final int mode;

    public FolderPaymentClickListener(FolderCourseDetailActivity folderActivity, CustomOrderModel orderModel, int mode) {
        this.mode = mode;
        this.folderActivity = folderActivity;
        this.orderModel = orderModel;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                FolderCourseDetailActivity folderActivity1 = folderActivity;
                CustomOrderModel orderModel = this.orderModel;
                int i = FolderCourseDetailActivity.CODE;
                b4.b_2.i(folderActivity1, "this$0");
                b4.b_2.i(orderModel, "$orderModel");
                androidx.appcompat.app.AppCompatDialog paymentDialog = folderActivity1.paymentDialog;
                if (paymentDialog != null) {
                    // Dismissed before initiatePayment, so a missing dialog field throws before
                    // any payment is started.
                    paymentDialog.dismiss();
                } else {
                    b4.b_2.o("paymentDialog");
                    throw null;
                }
                folderActivity1.paymentHelper.initiatePayment(folderActivity1, orderModel);
            }
            default -> {
                FolderCourseDetailActivity folderActivity1 = folderActivity;
                CustomOrderModel orderModel = this.orderModel;
                int i = FolderCourseDetailActivity.CODE;
                b4.b_2.i(folderActivity1, "this$0");
                b4.b_2.i(orderModel, "$orderModel");
                PaymentDialogBinding binding = folderActivity1.paymentsBinding;
                if (binding == null) {
                    b4.b_2.o("paymentsBinding");
                    throw null;
                }
                // The value computed from the coupon field is compared with 0. A zero result shows
                // the coupon alert and sends nothing.
                boolean isEmpty = android.support.v4.media.a_2.b(binding.couponText) == 0;
                if (isEmpty) {
                    Toast.makeText(folderActivity1, folderActivity1.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                } else {
                    PaymentViewModel paymentViewModel = folderActivity1.paymentViewModel;
                    // The binding is read again and null-checked a second time before its text is
                    // used.
                    PaymentDialogBinding binding2 = folderActivity1.paymentsBinding;
                    if (binding2 == null) {
                        b4.b_2.o("paymentsBinding");
                        throw null;
                    }
                    // The second argument is always an empty string. The item type and item id
                    // become strings, e.g. type 1 and id 42 become "1" and "42".
                    paymentViewModel.discount(folderActivity1, new DiscountRequestModel(binding2.couponText.getText().toString(), "", String.valueOf(orderModel.getItemType()), String.valueOf(orderModel.getItemId())));
                }
            }
        }
    }
}
