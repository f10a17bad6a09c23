package app.listeners;

import android.widget.Toast;

import app.logger.Logger2;
import app.media.MediaUtils;
import app.media.StringBuilderUtils;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.model.PaymentResponse;

/**
 * Result handler for the insertLead request started from MyPurchaseActivity.
 */
public final class InsertLeadCallback3 implements ApiCallback<PaymentResponse> {
    public final MyPurchaseActivity activity;

    @Override
    public final void onFailure(ApiCall<PaymentResponse> apiCall, Throwable th) {
        Logger2.log(MediaUtils.appendThrowable(th, StringBuilderUtils.newBuilder("insertLead onFailure ")));
        // Toast duration 1 is Toast.LENGTH_LONG; the message comes straight from the throwable and
        // may be null.
        Toast.makeText(this.activity, th.getMessage(), 1).show();
    }

    @Override
    public final void onResponse(ApiCall<PaymentResponse> apiCall, ApiResponse<PaymentResponse> apiResponse) {
        // Only logs the status; a null body would throw here before anything is logged.
        Logger2.log(StringBuilderUtils.newBuilder("insertLead onResponse ").append(apiResponse.body.status).toString());
    }

    public InsertLeadCallback3(MyPurchaseActivity myPurchaseActivity) {
        this.activity = myPurchaseActivity;
    }
}
