/*
 * Holds the session id through ExtractionTask and the pack name; the loop's Handler<PageTask>
 * takes it.
 */
package extraction;

import work.ExtractionTask;

/** Moves an extracted pack into place. */
public final class PageTask extends ExtractionTask {
    public final String packName;

    public PageTask(int sessionId, String packName) {
        super(sessionId);
        this.packName = packName;
    }
}
