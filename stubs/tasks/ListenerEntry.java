package tasks;

/** Stand-in: Play Core internal queued task listener that app/listeners/CallbackDispatcher names under this name; the served library keeps it private. Only the members called. */
public final class ListenerEntry {
    public final CallbackExecutor executor;
    public final Object listener;

    public ListenerEntry(CallbackExecutor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Tells the listener, on its executor, that task has finished (a CompletionListener only). */
    public void dispatch(PendingTask task) {
        if (listener instanceof CompletionListener) {
            executor.execute(() -> ((CompletionListener) listener).onComplete(task));
        }
    }
}
