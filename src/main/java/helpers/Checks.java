/*
 * Static billing log helper; the private constructor blocks instances.
 */
package helpers;

import com.android.billingclient.api.BillingResult;

import app.billing.tasks.SliderItemBinding;

/** Billing log helpers. */
public final class Checks {
    private Checks() {
    }

    /** The log entry of call failing for reason with result. */
    public static SliderItemBinding.Entry buildLog(int reason, int call, BillingResult result) {
        // result must not be null. Its response code and debug message are stored in the entry
        // after reason and call.
        return new SliderItemBinding.Entry(reason, call, result.getResponseCode(), result.getDebugMessage());
    }
}
