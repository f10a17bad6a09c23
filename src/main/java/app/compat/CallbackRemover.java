/*
 * When run, unregisters one set of lifecycle callbacks from the Application, so they receive no
 * further activity events. Being a Runnable, it can be posted to run later.
 */
package app.compat;

import android.app.Application;

/** Unregisters recreation callbacks once the recreation was started. */
public final class CallbackRemover implements Runnable {
    public final Application application;
    public final Application.ActivityLifecycleCallbacks callbacks;

    public CallbackRemover(Application application, Application.ActivityLifecycleCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
