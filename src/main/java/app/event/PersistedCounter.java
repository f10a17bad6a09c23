/*
 * Names and resets the preference keys of one error sample; with the prefix health_monitor the
 * keys are health_monitor:start, health_monitor:count and health_monitor:value.
 */
package app.event;

import android.content.SharedPreferences;

/**
 * A sample kept in the persisted state under one prefix: the start time of the sample period, the
 * count of lines offered and the line kept (prefix:start, prefix:count, prefix:value).
 */
public final class PersistedCounter {
    public final PersistedState state;
    public final String startKey;
    public final String countKey;
    public final String valueKey;

    public PersistedCounter(PersistedState state, String prefix) {
        this.state = state;
        this.startKey = prefix + ":start";
        this.countKey = prefix + ":count";
        this.valueKey = prefix + ":value";
    }

    /** Starts a new sample period now: the count and the kept line are cleared. */
    public void start() {
        // Must run on the runtime's worker thread; the check runs before any write.
        state.checkOnWorkerThread();
        SharedPreferences.Editor edit = state.prefs().edit();
        edit.remove(countKey);
        edit.remove(valueKey);
        edit.putLong(startKey, System.currentTimeMillis());
        // A single apply writes all three changes together, asynchronously.
        edit.apply();
    }
}
