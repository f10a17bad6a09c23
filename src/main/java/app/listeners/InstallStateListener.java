/*
 * Receives Play Core in-app update install states for the main screen. It logs byte progress while
 * downloading and calls onUpdateDownloaded when the download finishes; other states are ignored.
 */
package app.listeners;

import com.tornevo.core.activity.MainActivity;
import com.google.android.play.core.install.InstallState;

public final class InstallStateListener implements com.google.android.play.core.install.InstallStateUpdatedListener {
    public final MainActivity activity;

    @Override
    public final void onStateUpdate(InstallState stateObject) {
        MainActivity activity = this.activity;
        InstallState state = (InstallState) stateObject;
        // 2: downloading, 11: downloaded
        if (state.installStatus() == 2) {
            cm.a_2.b("Bytes Downloaded - %s | Total Bytes To Download - %s", state.bytesDownloaded(),
                    state.totalBytesToDownload());
        }
        // The two checks are separate ifs, but a state has a single status, so at most one of them
        // runs per update.
        if (state.installStatus() == 11) {
            activity.onUpdateDownloaded();
        }
    }

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }
}
