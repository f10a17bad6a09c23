/*
 * Process-wide access point for ExperimentFlags, built lazily once and shared through a singleton.
 */
package app.measurement;

import util.Suppliers;

public final class ExperimentFlagsSupplier implements Supplier<ExperimentFlags> {
    public static final ExperimentFlagsSupplier INSTANCE = new ExperimentFlagsSupplier();
    /**
     * Memoized, so the wrapped ExperimentFlagsImpl is produced on the first get and every later
     * call returns that same object.
     */
    public final Supplier<ExperimentFlags> supplier = Suppliers.memoize(new ShareClickListener<>(new ExperimentFlagsImpl()));

    public static void refreshFlags() {
        // Refreshes the shared instance, creating it first if it has not been requested yet.
        INSTANCE.get().refresh();
    }

    @Override
    public final ExperimentFlags get() {
        return this.supplier.get();
    }
}
