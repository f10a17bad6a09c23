/*
 * Runs one Paytm payment in two steps. onCreate builds the order from the user id and the amount
 * extra and asks paymentViewModel for its checksum. The Paytm SDK later reports the outcome to
 * onTransactionResponse.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.Paytm;

import app.listeners.ContextHost;
import app.ui2.AppUtils;

/**
 * Pays through Paytm: asks the server for the order's checksum, starts the Paytm payment with it
 * and hears its answer. Only a successful transaction is reported to the server, which then
 * grants the item; any other answer only tells the user.
 */
public class PaytmActivity extends ContextHost implements PaytmPaymentTransactionCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order id is made per attempt from the current time in milliseconds, and the same id
        // is put into the callback URL so the two match.
        String orderId = "ORDER" + System.currentTimeMillis();
        Paytm paytm = new Paytm(orderId, session.getUserId(), "WAP", AppUtils.nullToEmpty(getIntent().getStringExtra("amount")),
                "DEFAULT", AppUtils.getBASE_URL() + "paytm/callback?ORDER_ID=" + orderId, "Retail");
        paymentViewModel.requestPaytmChecksum(this, paytm);
    }

    @Override
    public void onTransactionResponse(Bundle response) {
        // A null bundle or any status other than TXN_SUCCESS counts as not paid. Only the success
        // case hands the transaction id to savePurchase, and only the failure case closes the
        // screen here.
        if (response != null && "TXN_SUCCESS".equals(response.getString("STATUS"))) {
            paymentViewModel.savePurchase(this, response.getString("TXNID"));
        } else {
            Toast.makeText(this, getString(R.string.payment_not_completed), Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
