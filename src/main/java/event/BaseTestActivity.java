/*
 * get reads the preference afresh on every call, so a value written through set or elsewhere shows
 * at once. set uses apply, which updates memory immediately and writes to disk in the background.
 */
package event;

import app.event.PersistedState;

/** A long kept in the persisted state under one key; get() gives the default until set. */
public final class BaseTestActivity {
    public final PersistedState state;
    public final String key;
    public final long defaultValue;

    public BaseTestActivity(PersistedState state, String key, long defaultValue) {
        this.state = state;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public long get() {
        return state.preferences().getLong(key, defaultValue);
    }

    public void set(long value) {
        state.preferences().edit().putLong(key, value).apply();
    }
}
