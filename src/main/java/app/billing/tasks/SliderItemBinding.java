/*
 * Writes failed billing calls to the platform log as warnings under the tag BillingClient, one
 * line per Entry.
 */
package app.billing.tasks;

import android.util.Log;

/** The billing client's log of failed calls. */
public final class SliderItemBinding {
    /** One failed call: why it failed, which call it was, and the result it gave. */
    public static final class Entry {
        public final int reason;
        public final int call;
        public final int responseCode;
        public final String debugMessage;

        public Entry(int reason, int call, int responseCode, String debugMessage) {
            this.reason = reason;
            this.call = call;
            this.responseCode = responseCode;
            this.debugMessage = debugMessage;
        }
    }

    /**
     * The line gives the call, the reason in brackets, then the response code and the debug
     * message, for example "call 2 failed (1): 6 …". A null debug message prints as "null".
     */
    public final void log(Entry entry) {
        Log.w("BillingClient", "call " + entry.call + " failed (" + entry.reason + "): "
                + entry.responseCode + " " + entry.debugMessage);
    }
}
