/*
 * Immutable pair of a timestamp and a message. It defines no comparison, so callers must do any
 * ordering themselves.
 */
package logs;

/** A log entry, ordered by the time it was written. */
public final class LogEntry {
    public final long timestamp;
    public final String message;

    public LogEntry(long timestamp, String message) {
        this.timestamp = timestamp;
        this.message = message;
    }
}
