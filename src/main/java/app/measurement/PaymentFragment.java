/*
 * A Runnable that reports the captured activity's stop to the service behind listener.dispatcher
 * when it is run.
 */
package app.measurement;

import android.app.Activity;

/** Tells the measurement side that an activity stopped. */
public final class PaymentFragment implements Runnable {
    public final ActivityLifecycleListener listener;
    public final Activity activity;

    public PaymentFragment(ActivityLifecycleListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void run() {
        listener.dispatcher.service.onActivityStopped(activity);
    }
}
