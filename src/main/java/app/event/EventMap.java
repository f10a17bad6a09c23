/*
 * Wraps the Bundle of one event's parameters; the bundle is shared, not copied.
 */
package app.event;

import android.os.Bundle;

/** The parameters of one event. */
public final class EventMap {
    public final Bundle data;

    public EventMap(Bundle data) {
        this.data = data;
    }
}
