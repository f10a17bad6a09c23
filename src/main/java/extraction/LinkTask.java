/*
 * Holds the session id through ExtractionTask and the pack name; the loop's linkHandler takes it.
 */
package extraction;

import work.ExtractionTask;

/** Commits a finished pack. */
public final class LinkTask extends ExtractionTask {
    public final String packName;

    public LinkTask(int sessionId, String packName) {
        super(sessionId);
        this.packName = packName;
    }
}
