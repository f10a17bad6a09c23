/*
 * Singleton long flag with default 0, built when the class loads. prepare forces that load and
 * calls get on the instance, discarding the result.
 */
package measurement;

import app.measurement.LongFlag;

/** A long flag of the measurement config (see LongFlag); it keeps its default of 0. */
public final class LongFlagsD extends LongFlag {
    public static final LongFlagsD instance = new LongFlagsD();

    private LongFlagsD() {
        super(0L);
    }

    /** Makes sure the flag is defined before a value is read. */
    public static void prepare() {
        instance.get();
    }
}
