// Stand-in for the Paytm payment SDK's payment service (shrunk name a_2), which no registry serves
// here: no payment is taken, every transaction answers unpaid.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The payment service: a() gives it, d sets the order, e starts the payment. Payment is a service
 * that is not rebuilt, so the answer is always a failed (unpaid) transaction.
 */
public final class a_2 {
    private static final a_2 SERVICE = new a_2();

    /** The order's parameters as the caller built them. */
    public Object order;

    private a_2() {
    }

    /** The shared payment service. */
    public static a_2 a() {
        return SERVICE;
    }

    /** Sets the order the next payment is for. */
    public void d(Object order) {
        this.order = order;
    }

    /**
     * Starts the payment; the callback hears on the main thread that the transaction failed,
     * with no money taken.
     */
    public void e(Context context, PaytmPaymentTransactionCallback callback) {
        Bundle response = new Bundle();
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPMSG", "Payment service not available");
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(response));
    }
}
