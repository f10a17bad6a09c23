/*
 * Checks whether the installed Play Store package meets a minimum version code, using the package
 * manager wrapper for the context in its EventMetrics. The result is true only when the version
 * code reaches that threshold. Every failure, whether the wrapper is null or the lookup throws, is
 * logged and reported as false.
 */
package app.event;

public final class PlayStoreChecker {
    public final EventMetrics app;

    public PlayStoreChecker(final EventService service) {
        this.app = service.metrics;
    }

    public final boolean isPlayStoreVersionSupported() {
        try {
            com.google.android.gms.common.wrappers.PackageManagerWrapper packageManager = com.google.android.gms.common.wrappers.Wrappers.packageManager(app.context);
            if (packageManager == null) {
                app.logger().verbose.info("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            } else if (packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            app.logger().verbose.log("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }
}
