/*
 * Binds a level and two flags to a PersistedLogger so callers pass only a message and up to three
 * arguments. Each overload fills the unused argument slots with null before calling the shared log
 * method.
 */
package app.event;

public final class LevelLogger {
    public final PersistedLogger logger;
    public final int level;
    public final boolean enabled;
    public final boolean verbose;

    public LevelLogger(PersistedLogger persistedLogger, int level, boolean enabled, boolean verbose) {
        this.logger = persistedLogger;
        this.level = level;
        this.enabled = enabled;
        this.verbose = verbose;
    }

    public final void info(String message) {
        // All three argument slots are passed as null.
        logger.log(level, enabled, verbose, message, null, null, null);
    }

    public final void log(String message, Object arg) {
        logger.log(level, enabled, verbose, message, arg, null, null);
    }

    public final void log(String message, Object arg, Object arg2) {
        logger.log(level, enabled, verbose, message, arg, arg2, null);
    }

    public final void log(String message, Object arg, Object arg2, Object arg3) {
        logger.log(level, enabled, verbose, message, arg, arg2, arg3);
    }
}
