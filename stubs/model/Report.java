/** Stand-in: Crashlytics internal report model that app/callback/DispatchHandler names under this name; the served library keeps it private. Only the members called. */
package model;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Report {
    /** The charset report text is written in. */
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Report() {
    }
}
