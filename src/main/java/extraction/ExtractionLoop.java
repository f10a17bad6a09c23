/*
 * Gathers what an extraction pass needs: a TaskSource to pull tasks from, one Handler typed to
 * each task class, a ServiceProvider for the download service and a SessionFailures sink.
 * Everything except looping is final and set once by the constructor.
 */
package extraction;

import java.util.concurrent.atomic.AtomicBoolean;

import diagnostics.LogWriter;
import work.ExtractionTask;

/**
 * Runs the extraction work of asset-pack downloads one task at a time; looping is set while a
 * loop runs. Each kind of task goes to its handler; a failed task fails its session.
 */
public final class ExtractionLoop {
    /**
     * Static, so every loop instance writes to the same tag.
     */
    public static final LogWriter logger = new LogWriter("ExtractorLooper");

    /** Gives the next task, or null when there is none. */
    public interface TaskSource {
        /**
         * A failure surfaces as ExtractionException, whose sessionId says which session it
         * concerns, or -1.
         */
        ExtractionTask next() throws ExtractionException;
    }

    /** Handles one kind of task. */
    public interface Handler<T extends ExtractionTask> {
        /**
         * The type bound ties each handler to its own task class, so the compiler rejects wiring a
         * handler to another kind. A handler may throw any Exception.
         */
        void handle(T task) throws Exception;
    }

    /** The download service, told of failed sessions. */
    public interface Service {
        void notifySessionFailed(int sessionId);
    }

    /** Gives the download service. */
    public interface ServiceProvider {
        Service get();
    }

    /** Records that a session failed. */
    public interface SessionFailures {
        void fail(int sessionId, Exception cause);
    }

    /**
     * Starts false. Because it is an AtomicBoolean, threads can test and set it with compareAndSet
     * without a lock, so only one caller wins the switch from false to true.
     */
    public final AtomicBoolean looping = new AtomicBoolean(false);
    public final TaskSource taskSource;
    public final ServiceProvider serviceProvider;
    public final Handler<ImageTask> imageHandler;
    public final Handler<TextTask> textHandler;
    public final Handler<TableTask> tableHandler;
    public final Handler<PageTask> pageHandler;
    public final Handler<LinkTask> linkHandler;
    private final SessionFailures sessionFailures;

    public ExtractionLoop(TaskSource taskSource, ServiceProvider serviceProvider, Handler<ImageTask> imageHandler,
            Handler<TextTask> textHandler, Handler<TableTask> tableHandler, Handler<PageTask> pageHandler,
            Handler<LinkTask> linkHandler, SessionFailures sessionFailures) {
        this.taskSource = taskSource;
        this.serviceProvider = serviceProvider;
        this.imageHandler = imageHandler;
        this.textHandler = textHandler;
        this.tableHandler = tableHandler;
        this.pageHandler = pageHandler;
        this.linkHandler = linkHandler;
        this.sessionFailures = sessionFailures;
    }

    /** Marks the session failed. */
    public void failSession(int sessionId, Exception cause) {
        // Does no checks; the id and cause go to the sink unchanged, so a -1 taken from an
        // ExtractionException reaches it as is.
        sessionFailures.fail(sessionId, cause);
    }
}
