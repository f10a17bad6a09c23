// Stand-in for the Paytm payment SDK's transaction callback, which no registry serves here.
package com.paytm.pgsdk;

import android.os.Bundle;

/**
 * Receives the answer of a payment started through a_2.e.
 */
public interface PaytmPaymentTransactionCallback {
    /** The transaction's answer; its "STATUS" is "TXN_SUCCESS" or "TXN_FAILURE". */
    void onTransactionResponse(Bundle response);
}
