/*
 * Immutable record: the constructor sets all three fields and nothing here checks them for null or
 * orders the timestamps.
 */
package event;

/** The screen on show: its name, class and the time it came up. */
public final class AttemptItemClickListener {
    public final String screenName;
    public final String screenClass;
    public final long timestamp;

    public AttemptItemClickListener(String screenName, String screenClass, long timestamp) {
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.timestamp = timestamp;
    }
}
