/*
 * Checks Log.isLoggable before formatting, so a suppressed message costs no String.format call.
 */
package diagnostics;

import android.util.Log;

import java.util.Locale;

/** Writes formatted messages under one tag, at android.util.Log priorities. */
public final class LogWriter {
    public final String tag;

    public LogWriter(String tag) {
        this.tag = tag;
    }

    public void log(int priority, String format, Object[] args) {
        if (Log.isLoggable(tag, priority)) {
            // Without arguments the format is printed as is, so a literal '%' needs no escaping;
            // Locale.US keeps numbers the same on every device.
            Log.println(priority, tag, args.length == 0 ? format : String.format(Locale.US, format, args));
        }
    }
}
