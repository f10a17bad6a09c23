/*
 * Runnable that carries an activity and its saved state and, when run (for example on
 * ActivityDispatcher's thread), forwards both to service.onActivityCreated.
 */
package app.measurement;

import android.app.Activity;
import android.os.Bundle;

/** Tells the measurement side that an activity was created, with its saved state. */
public final class ActivityCreatedTask implements Runnable {
    public final ActivityLifecycleListener listener;
    public final Bundle savedState;
    public final Activity activity;

    public ActivityCreatedTask(ActivityLifecycleListener listener, Bundle savedState, Activity activity) {
        this.listener = listener;
        this.savedState = savedState;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // savedState is passed on unchanged, including null for an activity created without saved
        // state.
        listener.dispatcher.service.onActivityCreated(activity, savedState);
    }
}
