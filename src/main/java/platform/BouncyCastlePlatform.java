/*
 * Probes once, when the class is initialised, whether the BCJSSE provider class can be found, and
 * caches the answer in isSupported.
 */
package platform;

/** Whether the Bouncy Castle TLS provider (BCJSSE) is present. */
public final class BouncyCastlePlatform {
    public static final boolean isSupported = checkSupported();

    private BouncyCastlePlatform() {
    }

    private static boolean checkSupported() {
        try {
            // Passing false only locates the class; it does not run its static initialiser.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false,
                    BouncyCastlePlatform.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return false;
        }
    }
}
