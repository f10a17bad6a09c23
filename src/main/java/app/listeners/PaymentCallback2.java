/*
 * Retrofit callback for a payment call from the previous-years paper screen: on failure it shows
 * the exception message in a long toast, and on a response nothing is shown to the user.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.model.PaymentResponse;

public final class PaymentCallback2 implements retrofit2.Callback<PaymentResponse> {
    public final PreviousYearsPaperActivity activity;

    public PaymentCallback2(PreviousYearsPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(retrofit2.Call<PaymentResponse> call, Throwable throwable) {
        Toast.makeText(activity, throwable.getMessage(), 1).show();
    }

    @Override
    public final void onResponse(retrofit2.Call<PaymentResponse> call, retrofit2.Response<PaymentResponse> response) {
        response.isSuccessful();
    }
}
