/*
 * Forwards each activity lifecycle callback to a shared ActivityDispatcher by wrapping the
 * activity, and any bundle, in a task object that also holds this listener. Every callback only
 * enqueues work and returns, except saving instance state, which waits briefly for a Bundle
 * produced by its task.
 */
package app.measurement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final ActivityDispatcher dispatcher;

    /**
     * The dispatcher is fixed at construction and is the single path for every callback, so all
     * tasks go through the same dispatch call.
     */
    public ActivityLifecycleListener(ActivityDispatcher task) {
        this.dispatcher = task;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        this.dispatcher.dispatch(new ActivityCreatedTask(this, bundle, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        // Destroyed and resumed share one task class, told apart only by the trailing int argument
        // (1 here, 0 in onActivityResumed).
        this.dispatcher.dispatch(new CourseDetailsAdapter(this, activity, 1));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        this.dispatcher.dispatch(new CourseFeedFragment(this, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.dispatcher.dispatch(new CourseDetailsAdapter(this, activity, 0));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // The waiter is handed to the task so the task can pass back a Bundle, which this thread
        // then collects.
        GoogleSignOutListener googleSignOutListener = new GoogleSignOutListener();
        this.dispatcher.dispatch(new ActivitySaveStateTask(this, activity, googleSignOutListener));
        // Blocks for a bounded wait (argument 50) instead of indefinitely; if no Bundle arrives in
        // time the result is null and the outgoing state is left as it was.
        Bundle bundle2 = googleSignOutListener.await(50L);
        if (bundle2 != null) {
            // Merges the returned keys into the bundle the framework supplied, so the activity's
            // own saved entries are kept.
            bundle.putAll(bundle2);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.dispatcher.dispatch(new AppBarBinding(this, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        this.dispatcher.dispatch(new PaymentFragment(this, activity));
    }
}
