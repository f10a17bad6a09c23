/*
 * Formats epoch-millisecond strings with fixed US-English patterns in the device's default time
 * zone, all through one private helper, and scales dp values by the screen density.
 */
package app.ui2;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Display forms of chat and comment times (sent as epoch milliseconds) and dp to pixel
 * conversion. Text that is not a number of milliseconds is returned as it is.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 5 dp at density 1.5 is 7.5, which gives 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int toPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    private static String format(String millis, String pattern) {
        if (millis == null) {
            return "";
        }
        try {
            // The text is trimmed first, so padded digits still parse; any other text, an empty
            // string included, falls to the catch and comes back unchanged.
            long time = Long.parseLong(millis.trim());
            // A new formatter is made for each call because a SimpleDateFormat keeps state and is
            // not meant to be shared across threads; Locale.US keeps AM/PM and month names in
            // English.
            return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /** "15-01-2024 10:30 AM", the form the chat list sorts by. */
    public static String normalizeDate(String millis) {
        return format(millis, "dd-MM-yyyy hh:mm a");
    }

    /** "10:30 AM". */
    public static String formatTime(String millis) {
        return format(millis, "hh:mm a");
    }

    /** "15 Jan 10:30 AM". */
    public static String format(String millis) {
        return format(millis, "dd MMM hh:mm aa");
    }
}
