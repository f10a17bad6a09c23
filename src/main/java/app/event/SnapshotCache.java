/*
 * Keeps stored configs by app id and a snapshot made from each. loadConfig stores a config and
 * then calls applyConfig, so both structures hold an entry for that id. onInitialize empties both.
 */
package app.event;

import java.util.HashMap;
import java.util.Map;

import measurement.ConfigSnapshot;
import measurement.StoredConfig;

/**
 * The config of each app on the upload side: configs holds the stored config by app id and cache
 * the snapshots made from them (up to 20, built on demand by SnapshotLoader). No config server
 * runs here, so a loaded config holds no values.
 */
public final class SnapshotCache extends InitializableService {
    public final Map<String, StoredConfig> configs = new HashMap<>();
    public final SnapshotLoader cache = new SnapshotLoader(this);

    public SnapshotCache(EventService service) {
        super(service);
    }

    @Override
    public void onInitialize() {
        // Both are cleared together, so no snapshot outlives the config it was made from.
        configs.clear();
        cache.evictAll();
    }

    /** Snapshots are kept for any app with an id. */
    public boolean isEnabledFor(String appId) {
        // Only null and zero-length ids are refused.
        return appId != null && !appId.isEmpty();
    }

    /** Loads the stored config of appId and makes its snapshot. */
    public void loadConfig(String appId) {
        // Each load stores a new empty value map and replaces any config already held for appId.
        StoredConfig stored = new StoredConfig(appId, new HashMap<>());
        configs.put(appId, stored);
        applyConfig(appId, stored);
    }

    /** Makes the snapshot of stored and puts it in the cache under appId. */
    public void applyConfig(String appId, StoredConfig stored) {
        cache.put(appId, new ConfigSnapshot(stored.values));
    }
}
