/*
 * Binds one EventHub.Listener in a final field. The nested Listener is a separate interface that
 * receives the Event itself.
 */
package events;

/** Sends its events to one listener. */
public final class EventSource {
    public final EventHub.Listener listener;

    public EventSource(EventHub.Listener listener) {
        this.listener = listener;
    }

    /** Told of each event a source dispatches. */
    public interface Listener {
        void dispatchEvent(Event event);
    }
}
