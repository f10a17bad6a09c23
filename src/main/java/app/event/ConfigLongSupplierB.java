/*
 * Supplies the current long value read from the LongFlagsB singleton, boxed as an Object, through
 * the ConfigSupplier interface.
 */
package app.event;

import measurement.LongFlagsB;

public final class ConfigLongSupplierB implements ConfigSupplier {
    public static final ConfigLongSupplierB INSTANCE = new ConfigLongSupplierB();

    @Override // app.event.ConfigSupplier
    public final Object getValue() {
        ConfigKey<Long> configKey = ConfigKeys.longKey;
        LongFlagsB flags = LongFlagsB.instance;
        return flags.get().value();
    }
}
