/*
 * Only id is final. The constraint fields are public and mutable: the booleans start false and the
 * network type starts NOT_REQUIRED, so a new spec asks for no conditions until they are set.
 */
package model;

/** A unit of scheduled work: its id and the device conditions it needs. */
public final class WorkSpec {
    /** The network a piece of work needs. */
    public enum NetworkType {
        NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED
    }

    public final String id;
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;

    public WorkSpec(String id) {
        this.id = id;
    }
}
