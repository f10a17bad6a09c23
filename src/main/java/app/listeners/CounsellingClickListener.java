/*
 * Two click actions for the counselling payment dialog: 0 shows the coupon entry area, and any
 * other value closes the payment dialog and starts a payment for the selected plan. Each branch
 * null-checks the activity fields it reads. If one is missing, it calls b4.b_2.o with the field
 * name and then throws a NullPointerException through throw null.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.viewmodel.BharatXViewModel;

import app.ui.binding.PaymentDialogBinding;

public final class CounsellingClickListener implements View.OnClickListener {
    public final int action;
    public final CounsellingActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    CounsellingActivity activity = this.activity;
                    b4.b_2.i(activity, "this$0");
                    PaymentDialogBinding binding = activity.paymentsBinding;
                    if (binding == null) {
                        b4.b_2.o("paymentsBinding");
                        // throw null raises a NullPointerException, so a click made before
                        // paymentsBinding is set ends the handler here.
                        throw null;
                    }
                    // Visibility 0 is View.VISIBLE; nothing in this class hides the coupon layout
                    // again.
                    binding.couponLayout.setVisibility(0);
                    return;
                }
            default:
                {
                    CounsellingActivity activity = this.activity;
                    b4.b_2.i(activity, "this$0");
                    b4.b_2.e(activity.paymentDialog);
                    // The dialog is dismissed before any of the later checks, so it is already
                    // gone if selectedModel is null or the amount fails to parse.
                    activity.paymentDialog.dismiss();
                    BharatXViewModel bharatXViewModel = activity.bharatXViewModel;
                    CounsellingDataModel selectedModel = activity.selectedModel;
                    if (selectedModel == null) {
                        b4.b_2.o("selectedModel");
                        throw null;
                    }
                    // The installment amount is a string parsed as a whole number: "499" gives
                    // 499, while a decimal or empty string makes Long.parseLong throw
                    // NumberFormatException.
                    long amount = Long.parseLong(selectedModel.getInstallmentAmount());
                    int itemId = activity.itemId;
                    int itemType = activity.itemType;
                    PaymentDialogBinding binding = activity.paymentsBinding;
                    if (binding == null) {
                        b4.b_2.o("paymentsBinding");
                        throw null;
                    }
                    // The coupon text is passed as typed and may be empty; no empty check is done
                    // on this path.
                    bharatXViewModel.initiatePayment(activity, amount, itemId, itemType, binding.couponText.getText().toString());
                    return;
                }
        }
    }

    public CounsellingClickListener(CounsellingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
