package viewcompat;

/** Told when a transition pauses, resumes or ends. */
public abstract class TransitionBase {
    /** The transition paused. */
    public abstract void removeFromOverlay();

    /** The transition ended; listener is the transition, which this stops listening to. */
    public abstract void finishTransition(TransitionListener listener);

    /** The transition resumed. */
    public abstract void startTransition();
}
