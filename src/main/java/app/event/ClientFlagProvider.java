/*
 * Shared ConfigSupplier whose getValue returns the current ClientFlags supplier value, fetched
 * again on every call.
 */
package app.event;

import app.measurement.ClientFlags;

public final class ClientFlagProvider implements ConfigSupplier{

    public static final ClientFlagProvider INSTANCE = new ClientFlagProvider();
    @Override
    public final Object getValue(){
        ConfigKey<Long> key = ConfigKeys.longKey;
        return ClientFlags.instance.supplier.get().value();
    }

}
