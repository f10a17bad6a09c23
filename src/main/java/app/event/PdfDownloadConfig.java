/*
 * Base class for every runtime part: it keeps a reference to the owning EventMetrics and offers a
 * worker-thread check.
 */
package app.event;

/**
 * Base of every part of the measurement runtime: it keeps the runtime it belongs to. The callers
 * reach that runtime as metrics, context or runtime; all three are the same object.
 */
public class PdfDownloadConfig {
    public final EventMetrics metrics;
    public final EventMetrics context;
    public final EventMetrics runtime;
    /** The kind of part the subclass passed in; every caller here passes 1. */
    public final int kind;

    public PdfDownloadConfig(EventMetrics metrics, int kind) {
        this.metrics = metrics;
        this.context = metrics;
        this.runtime = metrics;
        this.kind = kind;
    }

    /** Checks that the call runs on the runtime's worker thread. */
    public void release() {
        // Only the scheduler's worker-thread check runs here; nothing is freed.
        metrics.scheduler().checkOnWorkerThread();
    }
}
