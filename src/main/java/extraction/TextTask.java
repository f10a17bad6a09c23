/*
 * Holds the session id through ExtractionTask and the pack name; the loop's Handler<TextTask>
 * takes it.
 */
package extraction;

import work.ExtractionTask;

/** Merges the downloaded slices of a pack. */
public final class TextTask extends ExtractionTask {
    public final String packName;

    public TextTask(int sessionId, String packName) {
        super(sessionId);
        this.packName = packName;
    }
}
