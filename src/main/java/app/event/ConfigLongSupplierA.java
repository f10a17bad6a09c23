/*
 * Supplies the current long value from the LongFlagsA singleton, read through its supplier field
 * and returned boxed as an Object to ConfigSupplier callers.
 */
package app.event;

import measurement.LongFlagsA;

public final class ConfigLongSupplierA implements ConfigSupplier {
    public static final ConfigLongSupplierA INSTANCE = new ConfigLongSupplierA();

    @Override // app.event.ConfigSupplier
    public final Object getValue() {
        ConfigKey<Long> configKey = ConfigKeys.longKey;
        LongFlagsA flags = LongFlagsA.instance;
        return flags.supplier.get().value();
    }
}
