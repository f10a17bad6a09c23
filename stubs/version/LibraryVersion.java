/** Stand-in: Firebase internal library version component that app/callback/DispatchHandler names under this name; the served library keeps this form private. Only the members called. */
package version;

public final class LibraryVersion {
    private LibraryVersion() {
    }

    /** Reads a library version from a context. */
    public interface Extractor {
        String getLibraryName(Object context);
    }
}
