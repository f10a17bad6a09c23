/*
 * Retrofit callback for a study material payment call: a failed call shows the throwable's message
 * in a long toast, while a received response leads to no further action.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.model.PaymentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StudyMaterialPaymentCallback implements Callback<PaymentResponse> {

    public final StudyMaterialActivity activity;

    public StudyMaterialPaymentCallback(StudyMaterialActivity studyMaterialActivity) {
        this.activity = studyMaterialActivity;
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        response.isSuccessful();
    }
}
