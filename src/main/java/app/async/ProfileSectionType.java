/*
 * Maps each profile file section to a numeric code and back; fromValue scans the constants in
 * order and throws IllegalArgumentException for any code without a match, such as 5.
 */
package app.async;

public enum ProfileSectionType {

    DEX_FILES(0),

    EXTRA_DESCRIPTORS(1),

    CLASSES(2),

    METHODS(3),

    AGGREGATION_COUNT(4);

    ProfileSectionType(long mValue) {
        this.mValue = mValue;
    }

    private final long mValue;

    public static ProfileSectionType fromValue(long value) {
        for (ProfileSectionType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unsupported FileSection Type " + value);
    }

    public long getValue() {
        return mValue;
    }
}
