/*
 * Both checks read owner on each call: isEnabled delegates to it and isReady looks at its stored
 * tracker state, so nothing is cached here.
 */
package event;

import app.event.EventMetrics;

/**
 * Watches the tracking state kept in the persisted state: once measurement is on and a state is
 * waiting there, the startup clears it.
 */
public final class DemoDialogFragment {
    public final EventMetrics owner;

    public DemoDialogFragment(EventMetrics owner) {
        this.owner = owner;
    }

    public boolean isEnabled() {
        return owner.isEnabled();
    }

    /** Whether a tracking state is stored. */
    public boolean isReady() {
        return owner.getPersisted().trackerState.get() != null;
    }
}
