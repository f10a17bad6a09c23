/*
 * Answers measurement configuration queries. Boolean switches come from the app's manifest
 * meta-data, read through PackageManager on every lookup until freeze takes a snapshot; the typed
 * getters ignore the app id and return each ConfigKey's default. EventMetrics.isEnabled and
 * isDeferredEnabled are built on getBoolean.
 */
package app.event;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import app.measurement.LongFlag;

/**
 * The measurement configuration. Settings answer their defaults (no flag service runs here);
 * booleans named by the app come from its manifest meta-data.
 */
public final class ConfigFlags extends BaseComponent {
    /** The configuration's own long flag. */
    public static final LongFlag instance = new LongFlag(0L);

    /** Whether this is the app's main process; null until PersistedConfigLogTask works it out. */
    public Boolean isMainProcess;
    /** The per-app config snapshots, once the upload side has built them. */
    public SnapshotCache snapshotCache;
    /**
     * Snapshot taken by freeze; it may be null when the lookup failed, and then every later lookup
     * sees it as null.
     */
    private Bundle metaData;
    private boolean frozen;

    public ConfigFlags(EventMetrics metrics) {
        super(metrics);
    }

    /** The version of this measurement client. */
    public long getClientVersion() {
        return 42097L;
    }

    /** Reads the manifest meta-data once; later lookups use that copy. */
    public synchronized void freeze() {
        metaData = readMetaData();
        frozen = true;
    }

    /** The manifest meta-data boolean under key, or null when the manifest does not set it. */
    public Boolean getBoolean(String key) {
        Bundle bundle;
        synchronized (this) {
            // Before freeze each call queries the PackageManager again; after it the snapshot is
            // used even if it is null.
            bundle = frozen ? metaData : readMetaData();
        }
        if (bundle == null || !bundle.containsKey(key)) {
            return null;
        }
        // Bundle.getBoolean gives false when the key holds a value of another type.
        return bundle.getBoolean(key);
    }

    public boolean getFlag(String appId, ConfigKey<Boolean> key) {
        // appId is not used here or in getInt and getString; the answer is always the key's
        // default value.
        return key.defaultValue;
    }

    public boolean isEnabled(String appId, ConfigKey<Boolean> key) {
        return getFlag(appId, key);
    }

    public int getInt(String appId, ConfigKey<Integer> key) {
        return key.defaultValue;
    }

    public String getString(String appId, ConfigKey<String> key) {
        return key.defaultValue;
    }

    /** The background-engagement fix; its default is off. */
    public boolean isFeatureEnabled() {
        return false;
    }

    /** Whether verbose measurement logging is on (adb shell setprop log.tag.FA VERBOSE). */
    public boolean isLoggingEnabled() {
        return Log.isLoggable(metrics.logger().logTag(), Log.VERBOSE);
    }

    /** Whether the manifest defers analytics collection. */
    public boolean isDeferredEnabled() {
        Boolean deferred = getBoolean("google_analytics_deferred_analytics_collection");
        // An absent key counts as not deferred.
        return deferred != null && deferred;
    }

    private Bundle readMetaData() {
        try {
            PackageManager packageManager = metrics.context.getPackageManager();
            // A missing package manager and an unknown package name both yield null, which
            // getBoolean treats as every key being unset.
            if (packageManager == null) {
                return null;
            }
            ApplicationInfo info = packageManager.getApplicationInfo(metrics.context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
