/*
 * A handle to one boolean flag defined through FlagBuilder; it reads the shared store afresh on
 * each get.
 */
package app.measurement;

/** A boolean flag: the store's value for its name, else its default. */
public final class DemoClickListener {
    public final FlagBuilder builder;
    public final String name;
    public final boolean defaultValue;

    public DemoClickListener(FlagBuilder builder, String name, boolean defaultValue) {
        this.builder = builder;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final Boolean get() {
        // Returns a stored Boolean as it is. A String is parsed, so "true" in any letter case
        // gives true and any other text gives false.
        if (!builder.defaultsOnly) {
            Object value = builder.store.values.get(name);
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            if (value instanceof String) {
                return Boolean.valueOf((String) value);
            }
        }
        // Reached when defaultsOnly is set, when the name is absent, or when the stored value is
        // another type, such as a number.
        return defaultValue;
    }
}
