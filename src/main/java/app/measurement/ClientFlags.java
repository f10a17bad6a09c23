/*
 * One shared LongFlag fixed at 0; the private constructor makes instance the only object of this
 * class.
 */
package app.measurement;

/** A long flag of the measurement client (see LongFlag); it keeps its default of 0. */
public final class ClientFlags extends LongFlag {
    public static final ClientFlags instance = new ClientFlags();

    private ClientFlags() {
        super(0L);
    }
}
