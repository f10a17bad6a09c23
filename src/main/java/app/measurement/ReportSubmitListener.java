/*
 * One process-wide flag store, reached through get(); the private constructor stops anyone from
 * making another.
 */
package app.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The measurement flag store: values set for flags by name. A flag with no value here has its
 * default.
 */
public final class ReportSubmitListener {
    private static final ReportSubmitListener INSTANCE = new ReportSubmitListener();

    /**
     * A ConcurrentHashMap, so flags can be set and read from any thread; it rejects null names and
     * values.
     */
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    private ReportSubmitListener() {
    }

    /** The store of the measurement flags. */
    public static ReportSubmitListener get() {
        return INSTANCE;
    }
}
