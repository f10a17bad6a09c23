/*
 * Central logging for the runtime: every LevelLogger funnels into log with its level. log prints
 * to logcat when the FA tag is loggable at that level and, for warnings and errors, posts a
 * PersistedConfigLogTask to the scheduler. formatMessage builds the text both for logcat
 * (persisted false) and for stored lines.
 */
package app.event;

import android.util.Log;

/**
 * The measurement log. Each LevelLogger field writes at one level to logcat under the "FA" tag;
 * warnings and errors are also handed to the worker, which samples them into the persisted state
 * (PersistedConfigLogTask). Fields with two names are the same logger. A LevelLogger's two flags
 * arrive here as skipConsole and skipPersist; every logger below clears both.
 */
public final class PersistedLogger extends BaseComponent {
    public final LevelLogger verbose = new LevelLogger(this, Log.VERBOSE, false, false);
    public final LevelLogger debug = new LevelLogger(this, Log.DEBUG, false, false);
    /**
     * configLog and debugLog are the same instance as debug, so they share its level and flags.
     */
    public final LevelLogger configLog = debug;
    public final LevelLogger debugLog = debug;
    public final LevelLogger infoLog = new LevelLogger(this, Log.INFO, false, false);
    public final LevelLogger warn = new LevelLogger(this, Log.WARN, false, false);
    public final LevelLogger warnLog = warn;
    public final LevelLogger error = new LevelLogger(this, Log.ERROR, false, false);
    public final LevelLogger errorLog = error;

    /** 'C' in the main process, 'c' elsewhere, 0 until known. */
    public char processType;
    /** The client version written into stored lines; negative until known. */
    public long clientVersion = -1L;

    public PersistedLogger(EventMetrics metrics) {
        super(metrics);
    }

    public String logTag() {
        return "FA";
    }

    /**
     * Writes one line: to logcat unless skipConsole, and for warnings and errors also to the
     * persisted sample unless skipPersist.
     */
    public void log(int level, boolean skipConsole, boolean skipPersist, String message, Object first,
                    Object second, Object third) {
        // Log.isLoggable lets the device's log-level setting for the FA tag silence lower levels.
        if (!skipConsole && Log.isLoggable(logTag(), level)) {
            Log.println(level, logTag(), formatMessage(false, message, first, second, third));
        }
        // Only WARN and above are stored, and each one posts a separate task; the sampling happens
        // in that task, not here.
        if (!skipPersist && level >= Log.WARN) {
            metrics.scheduler().post(new PersistedConfigLogTask(this, Math.min(level, 8), message, first,
                    second, third));
        }
    }

    /**
     * The message followed by ": " and the non-null arguments, comma separated. For a stored line
     * (persisted) a throwable is reduced to its class name and message.
     */
    public static String formatMessage(boolean persisted, String message, Object first, Object second,
                                       Object third) {
        StringBuilder builder = new StringBuilder(message == null ? "" : message);
        String separator = ": ";
        // Example: message Failed with arguments null, 3, x gives Failed: 3, x. The first non-null
        // argument is preceded by ': ' and later ones by ', '. When every argument is null the
        // message is returned alone, and a null message starts as empty.
        for (Object arg : new Object[]{first, second, third}) {
            if (arg == null) {
                continue;
            }
            builder.append(separator);
            separator = ", ";
            if (persisted && arg instanceof Throwable) {
                Throwable throwable = (Throwable) arg;
                // For stored lines only, the throwable is written as its class name, a space and
                // its message, which may print as null.
                builder.append(throwable.getClass().getName()).append(' ').append(throwable.getMessage());
            } else {
                builder.append(arg);
            }
        }
        return builder.toString();
    }
}
