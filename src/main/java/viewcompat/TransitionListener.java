/*
 * Lets a TransitionBase unregister itself, as finishTransition does when the transition ends.
 */
package viewcompat;

/** A transition that tells listeners of its progress. */
public interface TransitionListener {
    void removeListener(TransitionBase listener);
}
