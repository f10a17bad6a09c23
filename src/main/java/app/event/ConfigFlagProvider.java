/*
 * Shared ConfigSupplier whose getValue returns the current ConfigFlags supplier value, fetched
 * again on every call.
 */
package app.event;

import app.event.ConfigFlags;

public final class ConfigFlagProvider implements ConfigSupplier{

    public static final ConfigFlagProvider INSTANCE = new ConfigFlagProvider();

    @Override
    public final Object getValue() {
        ConfigKey<Long> key = ConfigKeys.longKey;
        return ConfigFlags.instance.supplier.get().value();
    }
}
