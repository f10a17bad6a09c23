/*
 * Singleton: the private constructor passes 0 to LongFlag, and the only instance is built when the
 * class loads.
 */
package measurement;

import app.measurement.LongFlag;

/** A long flag of the measurement config (see LongFlag); it keeps its default of 0. */
public final class LongFlagsC extends LongFlag {
    public static final LongFlagsC instance = new LongFlagsC();

    private LongFlagsC() {
        super(0L);
    }
}
