/*
 * Makes flag handles bound to one store and records each flag's default, keyed by name.
 */
package app.measurement;

import java.util.LinkedHashMap;
import java.util.Map;

/** Defines flags read from one store; defaults keeps each defined flag's default by name. */
public final class FlagBuilder {
    public final ReportSubmitListener store;
    /** When true, flags keep their defaults and never read the store. */
    public final boolean defaultsOnly;
    /**
     * A LinkedHashMap keeps the order of definition. Defining a name again replaces its default
     * but keeps its first position.
     */
    public final Map<String, Object> defaults = new LinkedHashMap<>();

    public FlagBuilder(ReportSubmitListener store, boolean defaultsOnly) {
        this.store = store;
        this.defaultsOnly = defaultsOnly;
    }

    /**
     * The handle falls back to defaultValue whenever the store has no usable value.
     */
    public final DemoClickListener defineBoolean(String name, boolean defaultValue) {
        defaults.put(name, defaultValue);
        return new DemoClickListener(this, name, defaultValue);
    }

    /**
     * Only the default is recorded; no handle is returned for a long flag.
     */
    public final void defineLong(String name, long defaultValue) {
        defaults.put(name, defaultValue);
    }
}
