/*
 * Immutable set of counters, timestamps and optional ids for one named event from one origin. Each
 * with method returns a new instance that copies every field except the ones it replaces. Each
 * copy goes through the constructor checks again.
 */
package app.event;

import com.google.android.gms.common.internal.Preconditions;

public final class EventParams {
    public final long firstTimestamp;
    public final Long startId;
    public final Long endId;
    public final Boolean enabled;
    public final Long extraId;
    public final long count;
    public final String origin;
    public final long interval;
    public final long lastTimestamp;
    public final String eventName;
    public final long duration;

    /**
     * Name and origin must be non-empty, and firstTimestamp, lastTimestamp, count and interval
     * must be non-negative, or an IllegalArgumentException is thrown. Duration and the boxed ids
     * are not checked.
     */
    public EventParams(String eventName, String origin, long firstTimestamp, long lastTimestamp, long count, long duration, long interval, Long startId, Long endId, Long extraId, Boolean enabled) {
        Preconditions.checkNotEmpty(eventName);
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkArgument(firstTimestamp >= 0);
        Preconditions.checkArgument(lastTimestamp >= 0);
        Preconditions.checkArgument(count >= 0);
        Preconditions.checkArgument(interval >= 0);
        this.eventName = eventName;
        this.origin = origin;
        this.firstTimestamp = firstTimestamp;
        this.lastTimestamp = lastTimestamp;
        this.count = count;
        this.duration = duration;
        this.interval = interval;
        this.startId = startId;
        this.endId = endId;
        this.extraId = extraId;
        this.enabled = enabled;
    }

    public final EventParams withFlags(Long fieldA, Long fieldB, Boolean fieldC) {
        // fieldA becomes endId and fieldB becomes extraId. FALSE collapses to null while TRUE and
        // null pass through, so enabled is only ever TRUE or null on this path.
        Boolean enabled = (fieldC == null || fieldC.booleanValue()) ? fieldC : null;
        return new EventParams(eventName, origin, firstTimestamp, lastTimestamp, count, duration, interval, startId, fieldA, fieldB, enabled);
    }

    public final EventParams withRange(long fieldA, long fieldB) {
        // fieldA lands in the interval slot, so a negative value fails the constructor check.
        // fieldB lands in startId, and endId and extraId are kept.
        return new EventParams(eventName, origin, firstTimestamp, lastTimestamp, count, duration, fieldA, fieldB, endId, extraId, enabled);
    }

    /**
     * Duration is never checked, so a negative value is accepted here.
     */
    public final EventParams withDuration(long duration) {
        return new EventParams(eventName, origin, firstTimestamp, lastTimestamp, count, duration, interval, startId, endId, extraId, enabled);
    }
}
