/*
 * Another single shared LongFlag fixed at 0; its private constructor keeps instance the only
 * object.
 */
package app.measurement;

/** A long flag of the measurement client (see LongFlag); it keeps its default of 0. */
public final class MeasurementFlags extends LongFlag {
    public static final MeasurementFlags instance = new MeasurementFlags();

    private MeasurementFlags() {
        super(0L);
    }
}
