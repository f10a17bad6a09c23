/*
 * Gives one shared empty header, made once when the class loads, to every batch that has no header
 * of its own.
 */
package app.measurement;

/** The header of an event batch; a batch without one reads the default instance. */
public final class AppEventHeader {
    private static final AppEventHeader DEFAULT_INSTANCE = new AppEventHeader();

    public static AppEventHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
