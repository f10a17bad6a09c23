/*
 * Component base over EventMetrics; its release only calls checkOnWorkerThread on the metrics
 * scheduler, and subclasses cannot override it.
 */
package app.event;

import java.util.Objects;

public class BaseComponent extends PdfDownloadConfig {

    public BaseComponent(final EventMetrics app) {
        super(app, 1);
        Objects.requireNonNull(app, "null reference");
    }

    @Override
    public final void release() {
        metrics.scheduler().checkOnWorkerThread();
    }
}
