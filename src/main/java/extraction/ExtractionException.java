/*
 * Checked exception thrown by ExtractionLoop.TaskSource.next; besides the message it keeps a
 * session id fixed at construction.
 */
package extraction;

/** An extraction step failed; sessionId is the download session it belongs to, or -1. */
public final class ExtractionException extends Exception {
    public final int sessionId;

    public ExtractionException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }
}
