/*
 * Keeps one shared value for a set of listeners and starts or stops its source with the listener
 * count. The first addListener reads getInitialState and calls startTracking, the last
 * removeListener calls stopTracking, and subclasses push updates through setState. Every step runs
 * under lock, so the listener set, the stored state and the start and stop calls never interleave
 * across threads. A newly added listener gets the stored state at once, on the caller's thread;
 * later changes are posted to the main thread executor in registration order.
 */
package constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import taskexecutor.TaskExecutor;

/**
 * Follows one device state (battery, storage, network) while anyone listens. Listeners get the
 * state when they start listening and again on the main thread each time it changes.
 */
public abstract class ConstraintTracker<T> {
    public final Context appContext;
    public final TaskExecutor taskExecutor;
    private final Object lock = new Object();
    private final Set<ConstraintController<T>> listeners = new LinkedHashSet<>();
    private T currentState;

    protected ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public final void addListener(ConstraintController<T> listener) {
        synchronized (lock) {
            // Adding a listener that is already present does nothing, so it is neither told the
            // state again nor counted twice.
            if (listeners.add(listener)) {
                if (listeners.size() == 1) {
                    currentState = getInitialState();
                    startTracking();
                }
                listener.onConstraintChanged(currentState);
            }
        }
    }

    public final void removeListener(ConstraintController<T> listener) {
        synchronized (lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    /** Records a new state and tells the listeners of it on the main thread. */
    public final void setState(T newState) {
        synchronized (lock) {
            if (currentState == newState || (currentState != null && currentState.equals(newState))) {
                return;
            }
            currentState = newState;
            // The copy fixes who is told before the post, so listeners added or removed before the
            // task runs don't change this dispatch.
            List<ConstraintController<T>> snapshot = new ArrayList<>(listeners);
            taskExecutor.getMainThreadExecutor().execute(() -> {
                for (ConstraintController<T> listener : snapshot) {
                    listener.onConstraintChanged(newState);
                }
            });
        }
    }

    public abstract T getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();
}
