/*
 * isSecure is public, static and not final, so any code can read or change it at runtime.
 */
package app.config;

/**
 * Build-wide switches.
 */
public final class Constant {
    /** Screens showing paid content are marked secure, so screenshots and recordings are blocked. */
    public static boolean isSecure = true;

    private Constant() {
    }
}
