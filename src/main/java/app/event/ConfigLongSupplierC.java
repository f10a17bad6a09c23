/*
 * Supplies the current long value read from the LongFlagsC singleton, boxed as an Object, through
 * the ConfigSupplier interface.
 */
package app.event;

import measurement.LongFlagsC;

public final class ConfigLongSupplierC implements ConfigSupplier {
    public static final ConfigLongSupplierC INSTANCE = new ConfigLongSupplierC();

    @Override // app.event.ConfigSupplier
    public final Object getValue() {
        ConfigKey<Long> configKey = ConfigKeys.longKey;
        LongFlagsC flags = LongFlagsC.instance;
        return flags.get().value();
    }
}
