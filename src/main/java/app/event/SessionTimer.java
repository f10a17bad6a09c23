/*
 * Keeps the session's latest recorded time in lastTime. Its ScheduledTask, when it fires, calls
 * update with the current wall-clock time.
 */
package app.event;

/**
 * Times the current session: startTime is when the activity last resumed, lastTime the latest
 * time recorded. task is the session's scheduled timeout, which records its own time.
 */
public final class SessionTimer {
    public final SessionComponent owner;
    public final ScheduledTask task;
    public long startTime;
    public long lastTime;

    public SessionTimer(SessionComponent owner) {
        this.owner = owner;
        // Bound to the metrics scheduler, so the timeout runs on that scheduler's worker thread.
        this.task = new ScheduledTask(owner.metrics.scheduler) {
            @Override
            public void onTimeout() {
                update(System.currentTimeMillis());
            }
        };
    }

    public void update(long time) {
        lastTime = time;
    }
}
