/*
 * Keeps one PurchasesUpdatedListener in a final field, fixed at construction, for whoever holds
 * this object.
 */
package app.billing.tasks;

import com.android.billingclient.api.PurchasesUpdatedListener;

/** Receives purchase-update broadcasts for the listener the app gave the billing client. */
public final class ListenerHolder {
    public final PurchasesUpdatedListener listener;

    public ListenerHolder(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }
}
