package util;

/** Stand-in: ExoPlayer internal listener set that app/listeners/CallbackDispatcher names under this name; the served library keeps this form private. Only the members used. */
public final class ListenerList {
    private ListenerList() {
    }

    /** An event sent to each listener of the set. */
    public interface ListenerCallback {
        void invoke(Object listener);
    }
}
