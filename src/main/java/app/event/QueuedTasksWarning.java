/*
 * Scheduled task that, when its timeout fires, logs a warning through the host's runtime logger
 * that tasks have stayed queued too long.
 */
package app.event;

public final class QueuedTasksWarning extends ScheduledTask {
    public final AppMeasurementHost owner;

    public QueuedTasksWarning(AppMeasurementHost host, TaskScheduler scheduler) {
        super(scheduler);
        this.owner = host;
    }

    @Override // app.event.ScheduledTask
    public final void onTimeout() {
        this.owner.runtime.logger().warn.info("Tasks have been queued for a long time");
    }
}
