package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Stand-in: Play Core internal task that app/listeners/CallbackDispatcher names under this name; the served library keeps it private. Only the members called. */
public final class PendingTask {
    /** Listeners waiting for the task to finish. */
    public final Queue<ListenerEntry> listenerQueue = new ConcurrentLinkedQueue<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    /**
     * Play Core tasks can also finish with an exception, but this stub only ever sets a result, so
     * exception stays null and isSuccessful turns true as soon as setResult has run.
     */
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /** The result; throws while the task runs or when it failed. */
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** Finishes the task with result and tells the waiting listeners. */
    public void setResult(Object result) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
        }
        notifyListeners();
    }

    /** Tells each waiting listener once the task has finished. */
    public void notifyListeners() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        ListenerEntry entry;
        while ((entry = listenerQueue.poll()) != null) {
            entry.dispatch(this);
        }
    }

    /** Adds a listener told on executor when the task finishes. */
    public PendingTask addListener(CallbackExecutor executor, Object listener) {
        listenerQueue.add(new ListenerEntry(executor, listener));
        notifyListeners();
        return this;
    }
}
