/*
 * Holds a package name and a consent string as final fields, both set once in the constructor.
 */
package app.event;

/** The app as the measurement service sees it on each call: its package name and its consent string. */
public final class ServiceConnection {
    public final String packageName;
    /** The consent in its string form (see event.ConsentState). */
    public final String consent;

    public ServiceConnection(String packageName, String consent) {
        this.packageName = packageName;
        this.consent = consent;
    }
}
