package state;

/** Stand-in: library internal counter that app/listeners/CallbackDispatcher names under this name. Only the members called. */
public final class Counters {
    /** The number counted so far. */
    public static int count;

    private Counters() {
    }
}
