/*
 * load unboxes the Boolean from a memoized supplier built around Boolean.FALSE; the private
 * constructor blocks instances.
 */
package measurement;

import app.measurement.ShareClickListener;
import app.measurement.Supplier;
import util.Suppliers;

/** The remote-config flags; load() reads them once. No flag service runs here: the answer is off. */
public final class RemoteFlags {
    private static final Supplier<Boolean> flags = Suppliers.memoize(new ShareClickListener<>(Boolean.FALSE));

    private RemoteFlags() {
    }

    public static boolean load() {
        return flags.get();
    }
}
