/*
 * A static helper that turns a possibly null list of factor ids into a read-only list.
 */
package y;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Account helpers. */
public final class c_2 {
    private c_2() {
    }

    /** The second-factor ids of an account as a read-only list; none for null. */
    public static List<String> G(List<String> factorIds) {
        if (factorIds == null) {
            return Collections.emptyList();
        }
        // Copies before wrapping, so later changes to the caller's list don't show through. Null
        // elements and duplicates are kept as given.
        return Collections.unmodifiableList(new ArrayList<>(factorIds));
    }
}
