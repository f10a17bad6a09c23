/*
 * Pairs an app id with its settings map. Unlike ConfigSnapshot it keeps the given map itself, so
 * later changes to that map show here.
 */
package measurement;

import java.util.Map;

/** The stored config of one app: its settings by name. */
public final class StoredConfig {
    public final String appId;
    public final Map<String, String> values;

    public StoredConfig(String appId, Map<String, String> values) {
        this.appId = appId;
        this.values = values;
    }
}
