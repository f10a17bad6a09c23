/*
 * A one-method handle; cancel stops the transition it stands for.
 */
package viewcompat;

/** A running transition that can be cancelled. */
public interface TransitionAnimator {
    void cancel();
}
