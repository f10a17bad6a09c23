/*
 * Holds the session id through ExtractionTask and the pack name; the loop's Handler<TableTask>
 * takes it.
 */
package extraction;

import work.ExtractionTask;

/** Extracts the files of a pack. */
public final class TableTask extends ExtractionTask {
    public final String packName;

    public TableTask(int sessionId, String packName) {
        super(sessionId);
        this.packName = packName;
    }
}
