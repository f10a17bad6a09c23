/** Stand-in: ExoPlayer internal extractor factory parts that app/callback/DispatchHandler names under this name; the served library keeps them private. Only the members called. */
package extractor;

import java.lang.reflect.Constructor;

public final class ExtractorsFactory {
    /** The order in which file types are tried. */
    public static final int[] EXTRACTOR_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14};

    private ExtractorsFactory() {
    }

    /** Loads an extractor from an optional extension. */
    public static final class ExtensionLoader {
        private ExtensionLoader() {
        }

        /** Finds the extension's extractor constructor. */
        public interface ConstructorSupplier {
            Constructor getMidiExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException;
        }
    }
}
