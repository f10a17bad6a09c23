/*
 * A bundle of version numbers: two fixed ints plus a map keyed by name for any other modules.
 */
package versions;

import java.util.Map;

/** The versions of the remote and the bundled auth module (0 when absent), and more by name. */
public final class ModuleVersions {
    public final int remoteVersion;
    public final int localVersion;
    public final Map<String, Integer> others;

    public ModuleVersions(int remoteVersion, int localVersion, Map<String, Integer> others) {
        this.remoteVersion = remoteVersion;
        this.localVersion = localVersion;
        // The map is stored as given, not copied, so later changes to it show through.
        this.others = others;
    }
}
