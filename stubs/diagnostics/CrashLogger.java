/** Stand-in: firebase-crashlytics (not served) internal logger that app/ui/CallbackDispatcher names under this name. Only the members called. */
package diagnostics;

import android.util.Log;

public final class CrashLogger {
    /** The logger under Crashlytics' tag. */
    public static final CrashLogger instance = new CrashLogger("FirebaseCrashlytics");

    public final String tag;

    public CrashLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String text) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, text);
        }
    }

    public void warn(String text, Throwable throwable) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, text, throwable);
        }
    }
}
