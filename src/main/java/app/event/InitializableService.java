/*
 * Service-backed component that is initialized once: construction raises the service's
 * componentCount, and initialize runs onInitialize and then raises initializedCount. If
 * onInitialize throws, neither the count nor the flag changes, so the call can be retried.
 */
package app.event;

public abstract class InitializableService extends AppDelegate {
    public boolean initialized;

    public InitializableService(final EventService service) {
        super(service);
        service.componentCount++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        this.service.initializedCount++;
        initialized = true;
    }

    public abstract void onInitialize();
}
