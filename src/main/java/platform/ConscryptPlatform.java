/*
 * Decides once, when the class is initialised, whether Conscrypt can serve TLS. It checks
 * presence, then availability, then version, and caches the result.
 */
package platform;

import org.conscrypt.Conscrypt;

/** Whether the Conscrypt TLS provider can be used: it is present, loads, and is 2.1.0 or newer. */
public final class ConscryptPlatform {
    public static final boolean isSupported = checkSupported();

    private ConscryptPlatform() {
    }

    private static boolean checkSupported() {
        try {
            // Probing Version first means an absent library fails here and is caught below, before
            // any Conscrypt method is called.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptPlatform.class.getClassLoader());
            if (!Conscrypt.isAvailable()) {
                return false;
            }
            Conscrypt.Version version = Conscrypt.version();
            // Example: 3.0 passes on the major number alone; 2.0 fails and 2.1 passes on the minor
            // number.
            if (version.major() != 2) {
                return version.major() > 2;
            }
            return version.minor() >= 1;
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return false;
        }
    }
}
