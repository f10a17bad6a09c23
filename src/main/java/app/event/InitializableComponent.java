/*
 * Component with a one-shot initialize guard; building one raises the metrics component count.
 * initialize sets the flag and notifies metrics only when isInitializable returns false.
 * checkInitialized throws until then, and calling initialize again after that throws.
 */
package app.event;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(final EventMetrics app) {
        super(app);
        metrics.componentCount++;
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
        if (!isInitializable()) {
            metrics.markComponentInitialized();
            initialized = true;
        }
    }

    public abstract boolean isInitializable();
}
