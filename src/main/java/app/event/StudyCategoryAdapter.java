/*
 * Holds one property change as four final fields fixed by the constructor. getValue returns the
 * value field as stored, which may be null.
 */
package app.event;

/** One user property: its name, the time it was set, its value (null to remove it) and origin. */
public final class StudyCategoryAdapter {
    public final String name;
    public final long timestamp;
    public final Object value;
    public final String origin;

    public StudyCategoryAdapter(String name, long timestamp, Object value, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.origin = origin;
    }

    public Object getValue() {
        return value;
    }
}
