package payment;

import tasks.PendingTask;

/** Stand-in: Play Core internal task completion source that app/listeners/CallbackDispatcher names under this name; the served library keeps it private. Only the members called. */
public final class PaytmParamsMap {
    public final int kind;
    /** The task this source completes. */
    public final PendingTask task = new PendingTask();

    public PaytmParamsMap(int kind) {
        this.kind = kind;
    }

    /** Completes the task with result. */
    public void setResult(Object result) {
        task.setResult(result);
    }
}
