/*
 * Holds a single timing constant; the private constructor keeps the class from being instantiated.
 */
package app.config;

/**
 * Fixed values shared by the live and recorded chat screens.
 */
public final class AppConstants {
    /** The least time between two chat comments of a user, in milliseconds (30 s). */
    public static final int COMMENT_DELAY = 30000;

    private AppConstants() {
    }
}
