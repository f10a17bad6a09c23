/*
 * Measures the time between engagement reports and logs each report through the event service.
 */
package app.event;

import android.os.Bundle;

/**
 * Reports user engagement: the time since the last report is logged as an "_e" event with that
 * time in "_et", when it is at least one second or the report is forced.
 */
public final class EngagementTracker {
    public final SessionComponent owner;
    public long lastReport;

    public EngagementTracker(SessionComponent owner) {
        this.owner = owner;
        this.lastReport = System.currentTimeMillis();
    }

    /** Returns whether an engagement event was logged. */
    public boolean update(long now, boolean force) {
        // Example: lastReport 10000 and now 10600 gives 600 ms, not forced, so nothing is logged
        // and lastReport stays, letting the time add up; a call with now 11500 then logs _et=1500
        // and moves lastReport to 11500.
        long elapsed = now - lastReport;
        if (!force && elapsed < 1000L) {
            owner.metrics.logger().verbose.log("Screen exposed for less than 1000 ms. Event not sent. time", elapsed);
            return false;
        }
        Bundle params = new Bundle();
        // A forced report with now before lastReport would be negative; it is clamped to 0.
        params.putLong("_et", Math.max(elapsed, 0L));
        owner.metrics.getEventService().logEvent("_e", "auto", now, params, false, false, false, null);
        lastReport = now;
        return true;
    }
}
