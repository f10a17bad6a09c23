package app.event;

/** One event as it goes to the measurement service: name, parameters, origin and time. */
public final class EventParcel {
    public final String name;
    public final EventMap params;
    public final String origin;
    public final long timestamp;

    public EventParcel(String name, EventMap params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
