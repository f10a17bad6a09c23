/*
 * Runs Runnables on one HandlerThread. post queues tasks while no handler exists, start creates
 * the thread and posts the backlog in order, and getHandler starts the thread on first use.
 * Methods that touch queued or handler lock this object. flush copies the queue under the lock and
 * runs the copy outside it, so a task it runs can post without blocking on that lock.
 */
package app.event;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

/**
 * The measurement worker: one background thread that runs the tasks it is given in order. Tasks
 * given before start() wait in a queue; start() begins the thread and hands them over, flush() runs
 * them at once on the calling thread.
 */
public final class TaskScheduler {
    private final List<Runnable> queued = new ArrayList<>();
    private HandlerThread thread;
    private Handler handler;

    /** Starts the worker thread once; later calls do nothing. */
    public synchronized void start() {
        if (thread != null) {
            return;
        }
        thread = new HandlerThread("Measurement Worker");
        thread.start();
        handler = new Handler(thread.getLooper());
        // The backlog is posted while the lock is still held. post is synchronized too, so a task
        // posted after start cannot get ahead of older queued ones.
        for (Runnable task : queued) {
            handler.post(task);
        }
        queued.clear();
    }

    /** Runs task on the worker, or queues it until start(). */
    public synchronized void post(Runnable task) {
        if (handler == null) {
            queued.add(task);
        } else {
            handler.post(task);
        }
    }

    /** Runs the tasks queued before start() now, on the calling thread. */
    public void flush() {
        List<Runnable> tasks;
        synchronized (this) {
            // The queue is copied so tasks run without the lock held; anything posted during the
            // run goes to queued while no handler exists, or to the worker once it does.
            tasks = new ArrayList<>(queued);
            queued.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /** The worker's handler; the worker is started first if it was not yet. */
    public synchronized Handler getHandler() {
        // Starting here means a caller such as ScheduledTask never receives a null handler.
        start();
        return handler;
    }

    /**
     * A scheduled task calls this before it runs. Its post is the only thing held for it here, and
     * that post is already being run, so nothing is left to drop.
     */
    public void cancelPending() {
    }

    /** Throws unless the caller runs on the worker thread. */
    public void checkOnWorkerThread() {
        HandlerThread worker;
        synchronized (this) {
            worker = thread;
        }
        // This also throws before start, while no worker thread exists.
        if (worker == null || Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Same check as checkOnWorkerThread(). */
    public void checkOnWorker() {
        checkOnWorkerThread();
    }

    /** Same check as checkOnWorkerThread(). */
    public void assertRunning() {
        checkOnWorkerThread();
    }
}
