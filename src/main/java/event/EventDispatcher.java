/*
 * Builds its EventManager from the same metrics at construction; register calls initialize(),
 * while isInitializable reports false.
 */
package event;

import app.event.EventMetrics;
import app.event.InitializableComponent;

/** Hands the service's calls to the upload side: manager does the work on the worker. */
public final class EventDispatcher extends InitializableComponent {
    public final EventManager manager;

    public EventDispatcher(EventMetrics metrics) {
        super(metrics);
        this.manager = new EventManager(metrics);
    }

    @Override
    public boolean isInitializable() {
        return false;
    }

    public void register() {
        initialize();
    }
}
