/** Stand-in: Crashlytics internal report binary image that app/callback/DispatchHandler names under this name; the served library keeps it private. Only the members called. */
package model;

public final class BinaryImage {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    BinaryImage(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    /** Collects a binary image's fields. */
    public static final class Builder {
        public long baseAddress;
        public long size;
        public String name;
        public String uuid;

        public BinaryImage build() {
            return new BinaryImage(baseAddress, size, name, uuid);
        }
    }
}
