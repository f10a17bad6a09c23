/*
 * Pairs a setting name with its fallback value; ConfigFlags answers every typed lookup with
 * defaultValue.
 */
package app.event;

/** One configuration setting: its name and the value it has when nothing overrides it. */
public final class ConfigKey<T> {
    public final String name;
    public final T defaultValue;

    public ConfigKey(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
