/*
 * Adapts a Runnable to a Choreographer frame callback, running it each time the callback fires and
 * ignoring the frame time.
 */
package app.async;

import android.view.Choreographer;

public final class RunnableFrameCallback implements Choreographer.FrameCallback {

    public final Runnable runnable;

    public RunnableFrameCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
