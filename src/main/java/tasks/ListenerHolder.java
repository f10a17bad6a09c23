/*
 * Pairs a listener with its own lock; once listener is cleared under lock, no later call reaches
 * it.
 */
package tasks;

/** A task listener, called under lock so that it is not called after it was removed. */
public final class ListenerHolder {
    public final Object lock = new Object();
    public Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
