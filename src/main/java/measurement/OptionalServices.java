/*
 * The only instance is created here and wrapped for supplier, and check returns false on every
 * call.
 */
package measurement;

import app.measurement.ShareClickListener;
import app.measurement.Supplier;
import util.Suppliers;

/** The flag for optional services; no flag service runs here, so check() gives its default, off. */
public final class OptionalServices {
    public static final Supplier<OptionalServices> supplier = Suppliers.memoize(new ShareClickListener<>(new OptionalServices()));

    private OptionalServices() {
    }

    public boolean check() {
        return false;
    }
}
