/*
 * Runnable that carries a component and a time and, when run, performs one of two fixed actions
 * chosen by type. Type 0 passes the time to a QuizAdapter's time tracker and clears its pending
 * task. Any other type replays a resume sequence on a SessionComponent: it may reset the session
 * timer, then it cancels any pending callback, clears the active flag and updates engagement.
 */
package app.event;

import java.util.Objects;

public final class DelayedTask implements Runnable {
    public final int type;
    public final InitializableComponent target;
    public final long time;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((QuizAdapter) this.target).metrics.timeTracker().update(this.time);
                ((QuizAdapter) this.target).pendingTask = null;
                return;
            default:
                SessionComponent component = (SessionComponent) this.target;
                long startTimeMs = time;
                component.release();
                component.ensureReady();
                component.metrics.logger().verbose.log("Activity resumed, time", startTimeMs);
                // This reads activeFlag before the steps below set it to false, so the order of
                // these steps matters.
                if (component.metrics.config.isFeatureEnabled() || component.metrics.prefs().activeFlag.get()) {
                    SessionTimer timer = component.sessionTimer;
                    timer.owner.release();
                    timer.task.cancel();
                    // Start and last time both become the posted time, so the timer restarts from
                    // when the task was created.
                    timer.startTime = startTimeMs;
                    timer.lastTime = startTimeMs;
                }
                app.callback.SocialLinkBinding holder = component.callbacks;
                ((SessionComponent) holder.owner).release();
                PendingCallback pending = (PendingCallback) holder.payload;
                if (pending != null) {
                    ((SessionComponent) holder.owner).handler.removeCallbacks(pending);
                }
                ((SessionComponent) holder.owner).metrics.prefs().activeFlag.set(false);
                EngagementTracker tracker = component.engagementTracker;
                tracker.owner.release();
                if (tracker.owner.metrics.isEnabled()) {
                    Objects.requireNonNull(tracker.owner.metrics.clock);
                    // Engagement uses the current wall-clock time, not the posted time.
                    tracker.update(System.currentTimeMillis(), false);
                }
                return;
        }
    }

    public DelayedTask(final InitializableComponent target, final long time, final int type) {
        this.type = type;
        this.target = target;
        this.time = time;
    }
}
