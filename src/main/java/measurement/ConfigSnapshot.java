/*
 * Holds one app's settings as a frozen copy of the map it is given.
 */
package measurement;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A fixed copy of one app's config settings. */
public final class ConfigSnapshot {
    public final Map<String, String> values;

    public ConfigSnapshot(Map<String, String> values) {
        // The copy means later changes to the caller's map never show here, and any put throws
        // UnsupportedOperationException. A null map throws NullPointerException.
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
