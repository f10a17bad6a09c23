/*
 * Receives the result of a ProviderInstaller security-provider install and only logs it. On
 * failure it logs the error code and ignores the recovery intent; on success it logs a fixed
 * message.
 */
package app.listeners;

import app.logging.Logger2;
import com.google.android.gms.security.ProviderInstaller;

public final class SslProviderInstallListener implements ProviderInstaller.ProviderInstallListener {
    @Override
    public final void onProviderInstallFailed(int errorCode, android.content.Intent recoveryIntent) {
        Logger2.debug("SSLFix New security provider install failed. %s", Integer.valueOf(errorCode));
    }

    @Override
    public final void onProviderInstalled() {
        Logger2.debug("SSLFix New security provider installed.");
    }
}
