package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.PaymentResponse;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

/**
 * Reports only failures to the user; a response, successful or not, has no visible effect.
 */
public final class StudyMaterialPaymentCallback implements ApiCallback<PaymentResponse> {

    public final StudyMaterialActivity activity;

    public StudyMaterialPaymentCallback(StudyMaterialActivity studyMaterialActivity) {
        this.activity = studyMaterialActivity;
    }

    @Override
    public void onFailure(ApiCall<PaymentResponse> call, Throwable t) {
        // The toast shows the throwable's message, which may be null.
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(ApiCall<PaymentResponse> call, ApiResponse<PaymentResponse> response) {
        response.isSuccessful();
    }
}
