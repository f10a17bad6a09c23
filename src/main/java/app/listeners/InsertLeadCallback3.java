/*
 * Handles the outcome of the asynchronous Retrofit insertLead call, which returns a
 * PaymentResponse. Each outcome is logged through Logger2. Only a failure is also shown to the
 * user, as a toast on the purchase activity passed in at construction.
 */
package app.listeners;

import android.widget.Toast;

import app.logging.Logger2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.model.PaymentResponse;

public final class InsertLeadCallback3 implements Callback<PaymentResponse> {
    public final MyPurchaseActivity activity;

    @Override
    public final void onFailure(Call<PaymentResponse> apiCall, Throwable th) {
        Logger2.log(android.support.v4.media.a_2.l(th, android.support.v4.media.c_2.l("insertLead onFailure ")));
        // Duration 1 equals Toast.LENGTH_LONG, so the error text stays on screen longer than a
        // short toast.
        Toast.makeText(this.activity, th.getMessage(), 1).show();
    }

    @Override
    public final void onResponse(Call<PaymentResponse> apiCall, Response<PaymentResponse> apiResponse) {
        // Only logs the status; a null body (error response) logs the HTTP code instead.
        if (apiResponse.body() == null) {
            Logger2.log(android.support.v4.media.c_2.l("insertLead onResponse ").append(apiResponse.code()).toString());
            return;
        }
        // When a body is present, its status field takes the place of the HTTP code after the same
        // log prefix.
        Logger2.log(android.support.v4.media.c_2.l("insertLead onResponse ").append(apiResponse.body().status).toString());
    }

    public InsertLeadCallback3(MyPurchaseActivity myPurchaseActivity) {
        this.activity = myPurchaseActivity;
    }
}
