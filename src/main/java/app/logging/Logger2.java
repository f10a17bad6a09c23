/*
 * Static logging helpers that format a message only when arguments are given and write it through
 * android.util.Log under one fixed tag.
 */
package app.logging;

import android.util.Log;

/**
 * The app's log: messages with optional String.format arguments, written to the Android log
 * under the tag "App".
 */
public final class Logger2 {
    public static final String TAG = "App";

    private Logger2() {
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        // With no arguments the message is logged as is, so a literal % in it cannot cause a
        // format error.
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            return message;
        }
    }

    public static void log(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void error(Throwable error, String message, Object... args) {
        Log.e(TAG, format(message, args), error);
    }

    public static void logError(Throwable error) {
        // The message is the error's toString, or "null" when error is null.
        Log.e(TAG, String.valueOf(error), error);
    }
}
