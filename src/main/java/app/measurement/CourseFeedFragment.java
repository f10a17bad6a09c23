/*
 * A Runnable that reports the captured activity's pause to the service behind listener.dispatcher
 * when it is run.
 */
package app.measurement;

import android.app.Activity;

/** Tells the measurement side that an activity paused. */
public final class CourseFeedFragment implements Runnable {
    public final ActivityLifecycleListener listener;
    public final Activity activity;

    public CourseFeedFragment(ActivityLifecycleListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void run() {
        listener.dispatcher.service.onActivityPaused(activity);
    }
}
