/*
 * Process-wide access point for a TelemetryLog, built lazily through a memoized supplier.
 */
package app.measurement;

import util.Suppliers;

public final class TelemetryLogSupplier implements Supplier<TelemetryLog> {
    public static final TelemetryLogSupplier INSTANCE = new TelemetryLogSupplier();
    /**
     * Memoized, so TelemetryLogImpl is wrapped once and the same TelemetryLog comes back on every
     * get.
     */
    public final Supplier<TelemetryLog> supplier = Suppliers.memoize(new ShareClickListener<>(new TelemetryLogImpl()));

    @Override
    public final TelemetryLog get() {
        return this.supplier.get();
    }
}
