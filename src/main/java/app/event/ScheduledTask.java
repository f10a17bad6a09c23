/*
 * Runs onTimeout once after a delay by posting one shared Runnable to the TaskScheduler's handler.
 * schedule cancels any pending post before posting again, and cancel clears scheduledAt and
 * removes the post.
 */
package app.event;

import app.billing.tasks.DispatchRunnable;

/**
 * Work that runs once after a delay on the scheduler's worker. scheduledAt is the time of the
 * pending schedule, 0 when none; the posted DispatchRunnable (type 3) clears it and calls execute().
 */
public abstract class ScheduledTask {
    public final TaskScheduler scheduler;
    public final Runnable runnable;
    public volatile long scheduledAt;

    public ScheduledTask(TaskScheduler scheduler) {
        this.scheduler = scheduler;
        // The Runnable is built once, so schedule and cancel post and remove the same instance.
        this.runnable = new DispatchRunnable(scheduler, this, 3);
    }

    /** Runs onTimeout() after delayMillis, replacing any schedule still pending. */
    public final void schedule(long delayMillis) {
        cancel();
        // A negative delay only cancels: schedule(-1) leaves scheduledAt at 0 with nothing posted.
        if (delayMillis >= 0) {
            scheduledAt = System.currentTimeMillis();
            scheduler.getHandler().postDelayed(runnable, delayMillis);
        }
    }

    /** Drops the pending schedule, if any. */
    public final void cancel() {
        scheduledAt = 0L;
        scheduler.getHandler().removeCallbacks(runnable);
    }

    public final void execute() {
        onTimeout();
    }

    public abstract void onTimeout();
}
