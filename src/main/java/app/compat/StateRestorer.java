/*
 * When run, stores the token in the callbacks' currentlyRecreatingToken. Until then, the
 * callbacks' pause check cannot match the instance being recreated.
 */
package app.compat;

/** Tells the recreation callbacks which activity instance is being recreated. */
public final class StateRestorer implements Runnable {
    public final ActivityRecreator.RecreatorCallbacks callbacks;
    public final Object token;

    public StateRestorer(ActivityRecreator.RecreatorCallbacks callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.currentlyRecreatingToken = token;
    }
}
