/*
 * Handles the result of an insertLead request made for MainActivity. Failures are logged and shown
 * to the user as a long toast of the throwable's message, while any HTTP response is only logged
 * with its status code.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.PaymentResponse;

import app.logging.Logger2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InsertLeadCallback implements Callback<PaymentResponse> {

    public final MainActivity activity;

    public InsertLeadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<PaymentResponse> apiCall, Throwable throwable) {
        StringBuilder message = new StringBuilder("insertLead onFailure ");
        message.append(throwable.getMessage());
        Logger2.debug(message.toString());
        Toast.makeText(this.activity, throwable.getMessage(), 1).show();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<PaymentResponse> apiCall, Response<PaymentResponse> apiResponse) {
        StringBuilder message = new StringBuilder("insertLead onResponse ");
        message.append(apiResponse.code());
        Logger2.debug(message.toString());
    }
}
