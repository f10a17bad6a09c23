/*
 * Runs each submitted task at once on the calling thread; the two shared instances differ only in
 * the stored mode, which execute ignores.
 */
package app.async;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static final DirectExecutor DIRECT = new DirectExecutor(0);

    public static final DirectExecutor SAME_THREAD = new DirectExecutor(1);

    public final int mode;

    public DirectExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
