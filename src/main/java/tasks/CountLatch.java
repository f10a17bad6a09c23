/*
 * A monitor-based latch: callers hold lock while they read or change the fields, and threads wait
 * on lock until complete sets finished.
 */
package tasks;

/**
 * Completes once a number of parts have finished. remaining counts the parts still running;
 * failure is set when more parts finish than were expected. All fields are guarded by lock.
 */
public class CountLatch {
    public final Object lock = new Object();
    public long remaining;
    public boolean finished;
    public Exception failure;

    public CountLatch(long parts) {
        this.remaining = parts;
    }

    /** Marks the latch finished and wakes the threads waiting on lock. */
    public void complete() {
        synchronized (lock) {
            // finished is set before notifyAll and under the same lock, so a woken thread that
            // rechecks it sees true.
            finished = true;
            lock.notifyAll();
        }
    }
}
