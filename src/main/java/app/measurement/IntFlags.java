/*
 * A second shared LongFlag fixed at 0, reachable only through instance.
 */
package app.measurement;

/** A long flag of the measurement client (see LongFlag); it keeps its default of 0. */
public final class IntFlags extends LongFlag {
    public static final IntFlags instance = new IntFlags();

    private IntFlags() {
        super(0L);
    }
}
