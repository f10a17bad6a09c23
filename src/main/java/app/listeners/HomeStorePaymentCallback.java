/*
 * Retrofit callback for a payment request from HomeStoreActivity. A failed call shows the
 * throwable's message in a long toast, and a response only has its body read.
 */
package app.listeners;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.model.PaymentResponse;

public final class HomeStorePaymentCallback implements Callback<PaymentResponse> {
    public final HomeStoreActivity activity;
    
    public HomeStorePaymentCallback(HomeStoreActivity homeStoreActivity) {
        this.activity = homeStoreActivity;
    }
    
    @Override
    public final void onFailure(Call<PaymentResponse> call, Throwable th) {
        Toast.makeText(activity, th.getMessage(), Toast.LENGTH_LONG).show();
    }
    
    @Override
    public final void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> apiResponse) {
        apiResponse.body();
    }
}
