/*
 * Holds fixed billing results, built once when the class loads and shared by every caller.
 */
package com.android.billingclient.api;

/** Billing results the client reports without asking the service. */
public final class f_2 {
    /** The service did not answer in time. */
    public static final BillingResult k = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT)
            .setDebugMessage("Timeout communicating with service.")
            .build();

    /**
     * No instances; k is reached statically.
     */
    private f_2() {
    }
}
