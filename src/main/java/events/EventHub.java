/*
 * Exists only to hold the Listener interface; the private constructor blocks instances.
 */
package events;

/** Passes events on to a listener. */
public final class EventHub {
    private EventHub() {
    }

    /** Told that an event happened. */
    public interface Listener {
        void onEvent();
    }
}
