/*
 * A pull side, getState, and a push side, Listener, for one state type S.
 */
package util;

/** Something with a state that listeners are told of. */
public interface StateSource<S> {
    S getState();

    /** Told the state of a source. */
    interface Listener<S> {
        void onStateChanged(S state);
    }
}
