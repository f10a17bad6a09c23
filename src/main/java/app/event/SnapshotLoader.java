/*
 * LRU cache of up to 20 config snapshots keyed by non-empty name. On a miss, create asks the
 * owning SnapshotCache to load or apply the stored config for that key, then returns the snapshot
 * the owner holds for it.
 */
package app.event;

import android.util.LruCache;
import com.google.android.gms.common.internal.Preconditions;
import measurement.ConfigSnapshot;
import measurement.LongFlagsD;
import measurement.StoredConfig;

public final class SnapshotLoader extends LruCache {
    public final SnapshotCache owner;

    @Override // android.util.LruCache
    public final Object create(Object obj) {
        String key = (String) obj;
        Preconditions.checkNotEmpty(key);
        SnapshotCache snapshotCache = this.owner;
        snapshotCache.checkInitialized();
        Preconditions.checkNotEmpty(key);
        LongFlagsD.prepare();
        ConfigSnapshot snapshot = null;
        // Returns null when the snapshot flag is off or the key is not enabled. LruCache stores
        // nothing for a null result, so the next get for that key retries.
        if (snapshotCache.runtime.config.isEnabled(null, ConfigKeys.snapshotKey) && snapshotCache.isEnabledFor(key)) {
            // A key that is absent or mapped to null is loaded fresh; otherwise its stored config
            // is applied.
            if (!snapshotCache.configs.containsKey(key) || snapshotCache.configs.getOrDefault(key, null) == null) {
                snapshotCache.loadConfig(key);
            } else {
                snapshotCache.applyConfig(key, (StoredConfig) snapshotCache.configs.getOrDefault(key, null));
            }
            snapshot = (ConfigSnapshot) snapshotCache.cache.snapshot().get(key);
        }
        return snapshot;
    }

    public SnapshotLoader(SnapshotCache snapshotCache) {
        // The default entry size is 1, so 20 is the maximum entry count.
        super(20);
        this.owner = snapshotCache;
    }
}
