/** Stand-in: dependency-injection library internal provider helpers that ScreenComponentProvider names under this name; the served library keeps them private. Only the members called. */
package di;

public final class Providers {
    private Providers() {
    }

    /** Wraps the supplier so that it is resolved on first use only. */
    public static LazyValue lazyOf(Supplier supplier) {
        if (supplier == null) {
            throw new NullPointerException("supplier");
        }
        return new LazyValue(supplier);
    }
}
