/*
 * Moves each token answer onto an executor: a and b wrap the call to the inner listener in a task
 * and return at once, and the answer arrives later on the executor's thread.
 */
package vd;

import java.util.concurrent.Executor;

/**
 * A token listener that hands each answer to another listener on the given executor.
 */
public final class e implements n0_2.a_2 {
    /** Runs the answers. */
    public final Executor a;
    /** Gets the answers. */
    public final n0_2.a_2 b;

    public e(Executor executor, n0_2.a_2 listener) {
        this.a = executor;
        this.b = listener;
    }

    @Override
    public void a(String token) {
        // token may be null and is passed on unchanged.
        a.execute(() -> b.a(token));
    }

    @Override
    public void b(String error) {
        a.execute(new androidx.lifecycle.c_2(b, error, 12));
    }
}
