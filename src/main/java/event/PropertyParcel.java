/*
 * Immutable: every field is final and set only by the constructor, with no checks, and the
 * property and event parcels are held by reference. EventManager stores parcels per package under
 * property.property.name, so two parcels naming the same property for one app replace each other.
 */
package event;

import app.event.EventParcel;
import app.event.StudyCategoryAdapter;

/**
 * A conditional user property: property is set for packageName once triggerEventName is logged
 * (active), for at most timeToLive; the events are logged when it triggers, times out or expires.
 */
public final class PropertyParcel {
    public final String packageName;
    public final String origin;
    public final StudyCategoryAdapter property;
    public final long creationTimestamp;
    /**
     * active is fixed at construction, so marking the property as triggered takes a new parcel.
     */
    public final boolean active;
    public final String triggerEventName;
    public final EventParcel triggeredEvent;
    public final long triggerTimeout;
    public final EventParcel timedOutEvent;
    public final long timeToLive;
    public final EventParcel expiredEvent;

    public PropertyParcel(String packageName, String origin, StudyCategoryAdapter property, long creationTimestamp,
                          boolean active, String triggerEventName, EventParcel triggeredEvent, long triggerTimeout,
                          EventParcel timedOutEvent, long timeToLive, EventParcel expiredEvent) {
        this.packageName = packageName;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.triggeredEvent = triggeredEvent;
        this.triggerTimeout = triggerTimeout;
        this.timedOutEvent = timedOutEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
