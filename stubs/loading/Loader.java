package loading;

/** Stand-in: library internal loader that app/listeners/CallbackDispatcher names under this name; the served library keeps it private. Only the members used. */
public final class Loader {
    private Loader() {
    }

    /** Marks an object that a loader reports to. */
    public interface Callback {
    }
}
