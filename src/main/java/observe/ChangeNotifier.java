/*
 * Keeps Observer callbacks in one public list that callers fill and walk themselves, in insertion
 * order.
 */
package observe;

import java.util.ArrayList;
import java.util.List;

/** Keeps observers and tells them, in order, when something changed. */
public class ChangeNotifier {
    /** Told of a change. */
    public interface Observer {
        void onChange();
    }

    public final List<Observer> observers = new ArrayList<>();
}
