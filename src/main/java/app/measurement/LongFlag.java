/*
 * A flag whose value is fixed at construction and never changes afterwards.
 */
package app.measurement;

import util.Suppliers;

/**
 * A long flag of the measurement side. supplier and get() give its current values and value() the
 * setting; no flag service runs here, so the setting is the default it was made with.
 */
public class LongFlag {
    public final Supplier<LongFlag> supplier;
    private final long defaultValue;

    public LongFlag(long defaultValue) {
        this.defaultValue = defaultValue;
        // The wrapped supplier always returns this object, so get() gives the flag itself.
        this.supplier = Suppliers.memoize(new ShareClickListener<>(this));
    }

    public final LongFlag get() {
        return supplier.get();
    }

    /**
     * Always the constructor's default, because nothing here writes to it.
     */
    public final long value() {
        return defaultValue;
    }
}
