/** Stand-in: dependency-injection library internal lazy value that ScreenComponentProvider names under this name; the served library keeps it private. Only the members called. */
package di;

public final class LazyValue {
    private final Supplier supplier;
    private Object value;
    private boolean resolved;

    LazyValue(Supplier supplier) {
        this.supplier = supplier;
    }

    /** Resolves the supplier once and returns the same value afterwards. */
    public synchronized Object get() {
        if (!resolved) {
            value = supplier.provide();
            resolved = true;
        }
        return value;
    }
}
