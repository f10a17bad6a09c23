/*
 * Wraps the lifecycle callbacks with a single-thread executor. Dispatched tasks run one at a time,
 * in the order dispatch was called, off the caller's thread.
 */
package app.measurement;

import android.app.Application;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the lifecycle tasks of ActivityLifecycleListener one after another on its own thread. Each
 * task hands its event to the measurement side, {@code service}.
 */
public class ActivityDispatcher {
    public final Application.ActivityLifecycleCallbacks service;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ActivityDispatcher(Application.ActivityLifecycleCallbacks service) {
        this.service = service;
    }

    /** Queues task behind the tasks dispatched before it. */
    public final void dispatch(Runnable task) {
        // This returns at once. A task that throws ends only itself, because the single-thread
        // executor replaces its dead thread for the next task.
        executor.execute(task);
    }
}
