/** Stand-in: library internal event bus that app/callback/DispatchHandler names under this name; the served library keeps it private. Only the members called. */
package events;

public final class EventBus {
    private EventBus() {
    }

    /** Receives the events of the bus. */
    public interface Subscriber {
        void onEvent(Event event);
    }
}
