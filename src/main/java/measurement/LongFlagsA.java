/*
 * Singleton: the private constructor passes 0 to LongFlag, and the only instance is built when the
 * class loads.
 */
package measurement;

import app.measurement.LongFlag;

/** A long flag of the measurement config (see LongFlag); it keeps its default of 0. */
public final class LongFlagsA extends LongFlag {
    public static final LongFlagsA instance = new LongFlagsA();

    private LongFlagsA() {
        super(0L);
    }
}
