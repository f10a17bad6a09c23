/*
 * A Runnable that carries one activity lifecycle event to the service behind listener.dispatcher.
 * The listener, the activity and the event kind are captured at construction, so the call can be
 * deferred until run.
 */
package app.measurement;

import android.app.Activity;

/** Tells the measurement side that an activity resumed (kind 0) or was destroyed (any other kind). */
public final class CourseDetailsAdapter implements Runnable {
    public final ActivityLifecycleListener listener;
    public final Activity activity;
    public final int kind;

    public CourseDetailsAdapter(ActivityLifecycleListener listener, Activity activity, int kind) {
        this.listener = listener;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only 0 means resumed; every other value, including a negative one, is reported as
        // destroyed.
        if (kind == 0) {
            listener.dispatcher.service.onActivityResumed(activity);
        } else {
            listener.dispatcher.service.onActivityDestroyed(activity);
        }
    }
}
