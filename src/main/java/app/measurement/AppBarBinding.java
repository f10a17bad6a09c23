/*
 * Runnable that, when run, forwards its activity to the dispatcher's service as onActivityStarted,
 * as ActivityCreatedTask does for creation.
 */
package app.measurement;

import android.app.Activity;

/** Tells the measurement side that an activity started. */
public final class AppBarBinding implements Runnable {
    public final ActivityLifecycleListener listener;
    public final Activity activity;

    public AppBarBinding(ActivityLifecycleListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void run() {
        listener.dispatcher.service.onActivityStarted(activity);
    }
}
