/*
 * Holds the session id, passed up to ExtractionTask, and the pack name; the loop's
 * Handler<ImageTask> does the work.
 */
package extraction;

import work.ExtractionTask;

/** Verifies the downloaded slices of a pack. */
public final class ImageTask extends ExtractionTask {
    public final String packName;

    public ImageTask(int sessionId, String packName) {
        super(sessionId);
        this.packName = packName;
    }
}
