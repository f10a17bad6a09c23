/*
 * Keeps a mutable header map seeded from DEFAULT_HEADERS. That map is empty and unmodifiable, so a
 * new or refreshed session starts with no headers.
 */
package app.session;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The headers the current session sends; refresh() starts them again from DEFAULT_HEADERS. */
public final class SessionManager {
    public static final Map<String, String> DEFAULT_HEADERS = Collections.emptyMap();

    public final Map<String, String> headers = new HashMap<>(DEFAULT_HEADERS);

    public void refresh() {
        headers.clear();
        headers.putAll(DEFAULT_HEADERS);
    }
}
