/*
 * Keeps listeners in an ArrayList, so iteration follows insertion order and duplicates are kept as
 * separate entries.
 */
package app.events;

import java.util.ArrayList;
import java.util.List;

/** Keeps listeners and notifies them in the order they were added. */
public final class ListenerRegistry {
    /** Told when the registry notifies. */
    public interface Listener {
        void notifyListener();
    }

    public final List<Listener> listeners = new ArrayList<>();
}
