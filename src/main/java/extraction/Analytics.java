/*
 * Holds the Storage and ExtractionLoop it is built with, both final, so that one instance ties the
 * session state to the loop doing the work.
 */
package extraction;

/** Takes session updates of asset-pack downloads and runs the extraction work they call for. */
public final class Analytics {
    public final Storage storage;
    public final ExtractionLoop extractionLoop;

    public Analytics(Storage storage, ExtractionLoop extractionLoop) {
        this.storage = storage;
        this.extractionLoop = extractionLoop;
    }
}
