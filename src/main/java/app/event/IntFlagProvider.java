/*
 * Shared ConfigSupplier whose getValue reads IntFlags on each call and returns the value cast to
 * int.
 */
package app.event;

import app.measurement.IntFlags;

public final class IntFlagProvider implements ConfigSupplier{

    public static final IntFlagProvider INSTANCE = new IntFlagProvider();
    @Override
    public final Object getValue() {
        ConfigKey<Long> key = ConfigKeys.longKey;
        return (int) IntFlags.instance.get().value();
    }

}
