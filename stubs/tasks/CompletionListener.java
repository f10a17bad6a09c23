package tasks;

/** Stand-in: Play Core internal task completion listener that app/listeners/CallbackDispatcher names under this name. Only the members called. */
public interface CompletionListener {
    /** Told once the task has finished, successfully or not. */
    void onComplete(PendingTask task);
}
