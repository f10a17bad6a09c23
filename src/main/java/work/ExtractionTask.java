/*
 * Base for work tied to one session id, which is fixed at construction.
 */
package work;

/** A unit of asset-pack extraction work, for one download session. */
public abstract class ExtractionTask {
    public final int sessionId;

    protected ExtractionTask(int sessionId) {
        this.sessionId = sessionId;
    }
}
