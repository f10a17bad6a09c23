package app.listeners;

import app.logging.Logger2;
import security.SecurityProviderInstaller;

/**
 * Only logs the outcome of installing the security provider, whether it succeeded or failed.
 */
public final class SslProviderInstallListener implements SecurityProviderInstaller.InstallListener {
    @Override
    public final void onInstallFailed(int errorCode) {
        Logger2.debug("SSLFix New security provider install failed. %s", Integer.valueOf(errorCode));
    }

    @Override
    public final void onProviderInstalled() {
        Logger2.debug("SSLFix New security provider installed.");
    }
}
