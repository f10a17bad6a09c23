/*
 * Stores the measurement runtime's state in two private SharedPreferences files. preferences()
 * opens them on first use under the object's lock, and every typed value class and getter goes
 * through it, so nothing reads the files before they are open. Consent is kept as its string form
 * together with the source number that allows compares against. The measurement-enabled setting,
 * the last session id and the other values can be absent, and report that as null or false. Writes
 * use apply, so they return before reaching disk.
 */
package app.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import event.BaseTestActivity;
import event.ConsentState;

/**
 * The measurement state kept in SharedPreferences: each value field reads back what was last
 * written under its key. deferredPrefs is a second file that holds only the deferred-collection
 * setting.
 */
public final class PersistedState {
    public static final String PREFS_NAME = "com.google.android.gms.measurement.prefs";
    public static final String DEFERRED_PREFS_NAME = "com.google.android.gms.measurement.deferred_prefs";

    public final EventMetrics owner;
    public final EventMetrics runtime;
    public final PersistedCounter errorSampler;
    public final BaseTestActivity firstOpen;
    public final BaseTestActivity startTime;
    public final LongValue lastSessionId;
    public final StringValue rolloutValue;
    public final StringValue trackerState;
    public final StringValue appInstanceId;
    public final BooleanValue activeFlag;
    public final BooleanValue initialized;
    public final BundleValue sessionTracker;
    /**
     * Set only by initialize; code that touches it directly must make sure preferences() has run
     * first, as setDeferred does.
     */
    public SharedPreferences deferredPrefs;
    /**
     * Null until initialize runs; it is read only through preferences(), which opens it on demand.
     */
    private SharedPreferences preferences;

    public PersistedState(EventMetrics owner) {
        this.owner = owner;
        this.runtime = owner;
        errorSampler = new PersistedCounter(this, "health_monitor");
        firstOpen = new BaseTestActivity(this, "first_open_time", 0L);
        startTime = new BaseTestActivity(this, "start_time", 0L);
        lastSessionId = new LongValue("last_session_id");
        rolloutValue = new StringValue("firebase_feature_rollouts");
        trackerState = new StringValue("tracker_state");
        appInstanceId = new StringValue("app_instance_id");
        activeFlag = new BooleanValue("app_backgrounded");
        initialized = new BooleanValue("startup_complete");
        sessionTracker = new BundleValue("default_event_parameters");
    }

    /** The state of the runtime the service belongs to. */
    public PersistedState(EventService service) {
        // Delegates to the main constructor with the service's runtime, so both constructors build
        // the same set of values.
        this(service.metrics);
    }

    /** Opens both preference files. */
    public synchronized void initialize() {
        Context context = owner.context;
        // Both files are opened together, so once preferences() returns, deferredPrefs is set as
        // well.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        deferredPrefs = context.getSharedPreferences(DEFERRED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public synchronized boolean isInitialized() {
        return preferences != null;
    }

    /** The preferences, opened first if initialize() was not called yet. */
    public synchronized SharedPreferences preferences() {
        // Synchronized with initialize, so concurrent first calls open the files only once.
        if (preferences == null) {
            initialize();
        }
        return preferences;
    }

    public SharedPreferences prefs() {
        return preferences();
    }

    public void checkOnWorkerThread() {
        owner.scheduler().checkOnWorkerThread();
    }

    public void assertRunning() {
        checkOnWorkerThread();
    }

    /** The stored consent; "G1" with no storage types set when none was stored. */
    public ConsentState getConsent() {
        return ConsentState.parse(preferences().getString("consent_settings", "G1"));
    }

    public ConsentState consent() {
        return getConsent();
    }

    /** Stores consent together with the source that set it. */
    public void setConsent(ConsentState consent, int source) {
        // Consent and source go in one edit, so they are applied together.
        preferences().edit().putString("consent_settings", consent.toString()).putInt("consent_source", source).apply();
    }

    /**
     * Whether a consent from source may replace the stored one: a lower source number wins, and a
     * never-stored consent counts as source 100.
     */
    public boolean allows(int source) {
        return source <= preferences().getInt("consent_source", 100);
    }

    /** The stored measurement-enabled setting, or null when none was stored. */
    public Boolean getDefaultConsent() {
        SharedPreferences prefs = preferences();
        // contains is checked first because getBoolean alone cannot tell an unset key from a
        // stored value; the default true is never returned.
        return prefs.contains("measurement_enabled") ? prefs.getBoolean("measurement_enabled", true) : null;
    }

    /** Stores the measurement-enabled setting; null removes it. */
    public void setDefaultConsent(Boolean enabled) {
        SharedPreferences.Editor edit = preferences().edit();
        if (enabled == null) {
            edit.remove("measurement_enabled");
        } else {
            edit.putBoolean("measurement_enabled", enabled);
        }
        edit.apply();
    }

    public void setDeferred(boolean deferred) {
        preferences();
        // preferences() is called only to make sure initialize has opened deferredPrefs; without
        // it deferredPrefs could still be null here.
        deferredPrefs.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** A stored Long that may be absent (null). */
    public final class LongValue {
        public final String key;

        LongValue(String key) {
            this.key = key;
        }

        public Long get() {
            SharedPreferences prefs = preferences();
            // As with the enabled setting, contains separates an absent key (null) from a stored
            // 0.
            return prefs.contains(key) ? prefs.getLong(key, 0L) : null;
        }

        public void set(Long value) {
            SharedPreferences.Editor edit = preferences().edit();
            if (value == null) {
                edit.remove(key);
            } else {
                edit.putLong(key, value);
            }
            edit.apply();
        }
    }

    /** A stored string; null when absent. */
    public final class StringValue {
        public final String key;

        StringValue(String key) {
            this.key = key;
        }

        public String get() {
            return preferences().getString(key, null);
        }

        public void set(String value) {
            preferences().edit().putString(key, value).apply();
        }
    }

    /** A stored boolean; false when absent. */
    public final class BooleanValue {
        public final String key;

        BooleanValue(String key) {
            this.key = key;
        }

        public boolean get() {
            return preferences().getBoolean(key, false);
        }

        public void set(boolean value) {
            preferences().edit().putBoolean(key, value).apply();
        }
    }

    /** A stored bundle of string values, kept as JSON; null when absent or unreadable. */
    public final class BundleValue {
        public final String key;

        BundleValue(String key) {
            this.key = key;
        }

        public Bundle get() {
            String json = preferences().getString(key, null);
            if (json == null) {
                return null;
            }
            try {
                // Every JSON value is read back with getString, so numbers and booleans come back
                // in string form; one malformed document makes the whole result null, never a
                // partial bundle.
                JSONObject object = new JSONObject(json);
                Bundle bundle = new Bundle();
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String name = keys.next();
                    bundle.putString(name, object.getString(name));
                }
                return bundle;
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
