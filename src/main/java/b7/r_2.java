/*
 * Counts dropped events per log source and per reason in a two-level map. It also holds the shared
 * proto Encoding constant and a one-method reader interface.
 */
package b7;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.HashMap;
import java.util.Map;

/**
 * The transport event store's health counters: how many events of each log source were dropped,
 * and why. A is the encoding its stored events use.
 */
public final class r_2 {
    public static final Encoding A = Encoding.of("proto");

    /** Dropped counts by log source, then by reason. */
    public final Map<String, Map<LogEventDropped.Reason, Long>> dropped = new HashMap<>();

    /** Reads a value from a database row set (or other input) into a result. */
    public interface a_2 {
        Object apply(Object input);
    }

    /** Adds count dropped events of logSource for reason. */
    public synchronized void d(long count, LogEventDropped.Reason reason, String logSource) {
        // The method is synchronized, so concurrent adds to the same counter are not lost. The
        // inner map is created on the first drop for a log source, so dropped only gains keys that
        // have seen at least one drop.
        Map<LogEventDropped.Reason, Long> byReason = dropped.get(logSource);
        if (byReason == null) {
            byReason = new HashMap<>();
            dropped.put(logSource, byReason);
        }
        Long before = byReason.get(reason);
        // A missing count starts at 0. For example, d(3, r, "s") followed by d(2, r, "s") leaves 5
        // under "s" and r.
        byReason.put(reason, (before == null ? 0L : before) + count);
    }
}
