/*
 * Bundles the state billing tasks share: the broadcast target, the app context, the log and the
 * service handle.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;

import app.billing.tasks.SliderItemBinding;

/**
 * The state a billing client's timed-out and background tasks work on: d the purchase-update
 * broadcasts (w the context they are registered on, x their receiver), e the app context, f the
 * billing log and g the bound Play billing service (null until bound).
 */
public final class a_2 {
    /** Where the purchase-update broadcasts go. */
    public static final class BroadcastHolder {
        public Object w;
        public Object x;
    }

    /** The Play billing service. */
    public interface BillingService {
        Bundle q(int apiVersion, String packageName, String type, String token, Bundle extras);
    }

    public final BroadcastHolder d = new BroadcastHolder();
    public final Context e;
    public final SliderItemBinding f = new SliderItemBinding();
    /**
     * Tasks that run before the service is bound see null here and cannot call q on it.
     */
    public BillingService g;

    public a_2(Context context) {
        // Only the application context is kept, so this object does not keep a screen alive after
        // it is gone.
        this.e = context.getApplicationContext();
    }
}
