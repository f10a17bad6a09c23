/*
 * Maps the Wi-Fi-only switch to the owner's download manager: checked sets
 * DownloadPolicy.WIFI_ONLY, and unchecked sets DownloadPolicy.ALL.
 */
package app.ui;

import android.widget.CompoundButton;

import app.downloader.DownloadPolicy;

public class WifiOnlyToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoDownloadFragment owner;

    public WifiOnlyToggleListener(VideoDownloadFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            owner.downloadManager.setDownloadPolicy(DownloadPolicy.WIFI_ONLY);
        } else {
            owner.downloadManager.setDownloadPolicy(DownloadPolicy.ALL);
        }
    }
}
