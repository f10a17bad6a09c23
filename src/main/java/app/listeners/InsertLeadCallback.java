package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.PaymentResponse;

import app.logging.Logger2;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

/**
 * Logs the insertLead result; a success shows nothing to the user and only the HTTP status is
 * logged.
 */
public final class InsertLeadCallback implements ApiCallback<PaymentResponse> {

    public final MainActivity activity;

    public InsertLeadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.network.ApiCallback
    public final void onFailure(ApiCall<PaymentResponse> apiCall, Throwable throwable) {
        StringBuilder message = new StringBuilder("insertLead onFailure ");
        message.append(throwable.getMessage());
        Logger2.debug(message.toString());
        // The failure message is shown as a long toast; a throwable without a message gives an
        // empty toast.
        Toast.makeText(this.activity, throwable.getMessage(), 1).show();
    }

    @Override // app.network.ApiCallback
    public final void onResponse(ApiCall<PaymentResponse> apiCall, ApiResponse<PaymentResponse> apiResponse) {
        StringBuilder message = new StringBuilder("insertLead onResponse ");
        message.append(apiResponse.rawResponse.status);
        Logger2.debug(message.toString());
    }
}
