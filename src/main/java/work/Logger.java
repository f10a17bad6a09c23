/*
 * Builds log tags under the "WM-" prefix, cut to Android's 23-character limit, and writes debug
 * lines through android.util.Log. Callers share the single instance from get().
 */
package work;

import android.util.Log;

/** The log of the work scheduler; tags start with "WM-" and keep within Android's 23 characters. */
public final class Logger {
    private static final String TAG_PREFIX = "WM-";
    private static final int MAX_TAG_LENGTH = 23;
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger get() {
        return INSTANCE;
    }

    public static String createTag(String tag) {
        StringBuilder builder = new StringBuilder(MAX_TAG_LENGTH);
        builder.append(TAG_PREFIX);
        // Room for the caller's part is 23 - 3 = 20 characters. A 25-character tag keeps its first
        // 20, so the result is exactly 23 long, and a shorter tag is kept whole. A null tag throws
        // NullPointerException here.
        int room = MAX_TAG_LENGTH - TAG_PREFIX.length();
        builder.append(tag.length() > room ? tag.substring(0, room) : tag);
        return builder.toString();
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
