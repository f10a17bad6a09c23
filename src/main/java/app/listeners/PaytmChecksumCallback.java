/*
 * Retrofit callback for the checksum request of a payment. On a successful response it puts the
 * returned checksum together with the order fields of the Paytm object captured at construction
 * into one parameter map. The map and the activity are then handed to the payment SDK service
 * object.
 */
package app.listeners;

import com.tornevo.core.activity.PaytmActivity;
import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.Paytm;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.paytm.PaytmParamsMap;

public final class PaytmChecksumCallback implements Callback<Checksum> {
    public final PaytmActivity activity;
    public final Paytm paytm;

    public PaytmChecksumCallback(PaytmActivity activity, Paytm paytm) {
        this.activity = activity;
        this.paytm = paytm;
    }

    @Override
    public void onResponse(Call<Checksum> call, Response<Checksum> response) {
        // Unsuccessful HTTP responses and call failures both end with no action, so nothing
        // reaches the SDK in those cases.
        if (response.isSuccessful()) {
            PaytmActivity paytmActivity = activity;
            // A successful response must carry a body, since getChecksumHash is called on it
            // directly.
            String CHECKSUMHASH = response.body().getChecksumHash();
            Paytm paytm = this.paytm;
            HashMap paramMap = androidx.appcompat.widget.a_2.n("MID", "YOUR_PAYTM_MERCHANT_ID");
            paramMap.put("ORDER_ID", paytm.getOrderId());
            paramMap.put("CUST_ID", paytm.getCustId());
            paramMap.put("CHANNEL_ID", paytm.getChannelId());
            paramMap.put("TXN_AMOUNT", paytm.getTxnAmount());
            paramMap.put("WEBSITE", paytm.getWebsite());
            paramMap.put("CALLBACK_URL", paytm.getCallBackUrl());
            // Every value except CHECKSUMHASH comes from the Paytm object; the checksum comes from
            // the response.
            paramMap.put("CHECKSUMHASH", CHECKSUMHASH);
            paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
            com.paytm.pgsdk.a_2 Service = com.paytm.pgsdk.a_2.a();
            // The service receives the map wrapped in PaytmParamsMap, then the activity passed as
            // both arguments.
            Service.d(new PaytmParamsMap(paramMap));
            Service.e(paytmActivity, paytmActivity);
        }
    }

    @Override
    public void onFailure(Call<Checksum> call, Throwable t) {
    }
}
