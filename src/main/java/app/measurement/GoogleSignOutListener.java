/*
 * A one-shot handoff. send stores the bundle and opens a latch of count one, and await blocks on
 * that latch for at most the timeout.
 */
package app.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Carries one Bundle from the thread that makes it to a thread that waits a bounded time for it. */
public final class GoogleSignOutListener {
    private final CountDownLatch latch = new CountDownLatch(1);
    /**
     * volatile, so a reader that timed out still sees a bundle written by the other thread.
     */
    private volatile Bundle result;

    /** Hands over the bundle and wakes the waiting thread. */
    public final void send(Bundle bundle) {
        result = bundle;
        latch.countDown();
    }

    /** The bundle, or null when none arrives within timeoutMillis or the wait is interrupted. */
    public final Bundle await(long timeoutMillis) {
        try {
            // The result of the timed wait is ignored. After a timeout, result is still read: it
            // is null if nothing was sent, or a bundle that arrived just after the deadline.
            latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller's thread still sees the interrupt.
            Thread.currentThread().interrupt();
            return null;
        }
        return result;
    }
}
