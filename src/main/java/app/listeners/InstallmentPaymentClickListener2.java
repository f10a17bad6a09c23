/*
 * Click handler that dismisses the activity's dialog and then starts an installment payment with
 * the model's amount, payment type 2, the row position and the typed input text.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.StudyModel;

public final class InstallmentPaymentClickListener2 implements View.OnClickListener {
    public final StudyMaterialActivity activity;
    public final StudyModel model;

    public final int paymentType;
    public final int position;

    public InstallmentPaymentClickListener2(final StudyMaterialActivity activity, final StudyModel model, final int position) {
        this.activity = activity;
        this.model = model;
        paymentType = 2;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        this.activity.dialog.dismiss();
        // An amount of "1500" parses to 1500, but "1500.00", an empty string or null throws
        // NumberFormatException after the dialog is already gone.
        this.activity.paymentViewModel.initiatePayment(this.activity, Long.parseLong(this.model.getInstallmentAmount()), this.paymentType, this.position, this.activity.binding.inputField.getText().toString());
    }
}
