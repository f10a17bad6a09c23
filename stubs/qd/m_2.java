// Stand-in for firebase-database's ServerValue (shrunk name m_2; firebase-database is not served
// here): the placeholder a write carries for the server's timestamp.
package qd;

import java.util.Collections;
import java.util.Map;

/** Server values a write can carry. */
public final class m_2 {
    /** The server's timestamp when the write is applied (firebase's ServerValue.TIMESTAMP). */
    public static final Map<String, String> a = Collections.singletonMap(".sv", "timestamp");

    private m_2() {
    }
}
