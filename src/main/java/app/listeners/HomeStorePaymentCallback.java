package app.listeners;

import android.widget.Toast;

import api.ApiCall;
import api.ApiCallback;
import api.ApiResponse;

import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.model.PaymentResponse;

/**
 * Handles the payment API call started from the home store screen.
 */
public final class HomeStorePaymentCallback implements ApiCallback<PaymentResponse> {
    public final HomeStoreActivity activity;
    
    public HomeStorePaymentCallback(HomeStoreActivity homeStoreActivity) {
        this.activity = homeStoreActivity;
    }
    
    /**
     * A failure shows the throwable's message as a long toast.
     */
    @Override
    public final void onFailure(ApiCall<PaymentResponse> call, Throwable th) {
        Toast.makeText(activity, th.getMessage(), Toast.LENGTH_LONG).show();
    }
    
    /**
     * The response body is read but nothing else is done with it.
     */
    @Override
    public final void onResponse(ApiCall<PaymentResponse> call, ApiResponse<PaymentResponse> apiResponse) {
        apiResponse.body();
    }
}
