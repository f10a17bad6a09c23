/*
 * Dispatches pause before stop on the given owner, matching the order a Lifecycle moves down from
 * resumed to started to created.
 */
package androidx.lifecycle;

/**
 * The process lifecycle's delayed pause: once no activity was resumed for the timeout, the
 * process lifecycle moves to paused and then, if no activity is started either, to stopped.
 */
public final class ProcessLifecycleDelayedPause {
    private ProcessLifecycleDelayedPause() {
    }

    public static void run(ProcessLifecycleOwner owner) {
        owner.dispatchPauseIfNeeded();
        owner.dispatchStopIfNeeded();
    }
}
