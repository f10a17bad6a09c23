/*
 * Static text helpers for a download row. formatSpeed only forwards to DownloadFormatter, and
 * formatSize chooses a resource string by decimal thresholds.
 */
package formatting;

import android.content.Context;

import com.starwebindia.shubhamclassesapp.R;

/**
 * Texts of a PDF download row: its speed and its size.
 */
public final class Checks {
    private Checks() {
    }

    /** The speed, as DownloadFormatter writes it. */
    public static String formatSpeed(Context context, long bytesPerSecond) {
        return DownloadFormatter.formatSpeed(context, bytesPerSecond);
    }

    /** The size, in MB, KB or bytes, whichever reads best. */
    public static String formatSize(Context context, long bytes) {
        // Units step by 1000, not 1024. For example 2,500,000 bytes passes 2.5 to the MB string,
        // 1,500 passes 1.5 to the KB string, and 999 goes unchanged to the bytes string.
        if (bytes >= 1000 * 1000) {
            return context.getString(R.string.download_size_mb, bytes / (1000.0 * 1000.0));
        }
        if (bytes >= 1000) {
            return context.getString(R.string.download_size_kb, bytes / 1000.0);
        }
        return context.getString(R.string.download_size_bytes, bytes);
    }
}
