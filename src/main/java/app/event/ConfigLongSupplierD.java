/*
 * Supplies the current long value read from the LongFlagsD singleton, boxed as an Object, through
 * the ConfigSupplier interface.
 */
package app.event;

import measurement.LongFlagsD;

public final class ConfigLongSupplierD implements ConfigSupplier {
    public static final ConfigLongSupplierD INSTANCE = new ConfigLongSupplierD();

    @Override // app.event.ConfigSupplier
    public final Object getValue() {
        ConfigKey<Long> configKey = ConfigKeys.longKey;
        LongFlagsD flags = LongFlagsD.instance;
        return flags.get().value();
    }
}
