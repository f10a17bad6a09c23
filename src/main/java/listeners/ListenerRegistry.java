/*
 * The lock is final and never replaced, so it stays one stable monitor while listener can be
 * reassigned or nulled.
 */
package listeners;

/** A task listener, called under lock so that it is not called after it was removed. */
public final class ListenerRegistry {
    public final Object lock = new Object();
    public Object listener;

    public ListenerRegistry(Object listener) {
        this.listener = listener;
    }
}
