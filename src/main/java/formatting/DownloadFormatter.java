/*
 * Turns a remaining time and a byte rate into localized strings from app resources. Each method
 * picks the largest unit that applies and passes the numbers as format arguments.
 */
package formatting;

import android.content.Context;

import com.starwebindia.shubhamclassesapp.R;

/**
 * Texts of a running download for its row: the time left and the speed.
 */
public final class DownloadFormatter {
    private DownloadFormatter() {
    }

    /** The time left, e.g. "1 h 2 m 3 s left", "4 m 5 s left" or "6 s left". */
    public static String formatRemainingTime(Context context, long remainingMillis) {
        // Integer division drops the part below one second, and negative input clamps to 0. For
        // example 3,723,900 ms gives 3723 s, which is 1 h 2 m 3 s, and 999 ms gives 0 s.
        long totalSeconds = Math.max(0, remainingMillis / 1000);
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        // Once hours are shown, minutes and seconds are passed too, even when they are zero. With
        // zero hours, the minutes decide whether the minute string is used.
        if (hours > 0) {
            return context.getString(R.string.download_eta_hours, hours, minutes, seconds);
        }
        if (minutes > 0) {
            return context.getString(R.string.download_eta_minutes, minutes, seconds);
        }
        return context.getString(R.string.download_eta_seconds, seconds);
    }

    /** The speed, in MB/s, KB/s or B/s, whichever reads best. */
    public static String formatSpeed(Context context, long bytesPerSecond) {
        // Thresholds step by 1000: 1,500,000 B/s passes 1.5 to the MB/s string, and 999 passes
        // unchanged to the bytes string.
        if (bytesPerSecond >= 1000 * 1000) {
            return context.getString(R.string.download_speed_mb, bytesPerSecond / (1000.0 * 1000.0));
        }
        if (bytesPerSecond >= 1000) {
            return context.getString(R.string.download_speed_kb, bytesPerSecond / 1000.0);
        }
        return context.getString(R.string.download_speed_bytes, bytesPerSecond);
    }
}
