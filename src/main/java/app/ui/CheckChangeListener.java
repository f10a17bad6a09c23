/*
 * Routes a checked-state change to one of two targets, chosen by the mode passed at construction.
 * Mode 0 treats the target as a PdfDownloadFragment: checked sets a Wi-Fi-only download policy and
 * unchecked allows all networks. Any other mode treats the target as a Chip, notifying its
 * callback and then forwarding the event to the chip's own listener if one is set.
 */
package app.ui;

import android.widget.CompoundButton;

import app.chip.ChipCallback;
import app.downloader.DownloadPolicy;

import app.chip.Chip;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object target;

    public CheckChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean z) {
        switch (mode) {
            case 0: {
                PdfDownloadFragment fragment = (PdfDownloadFragment) target;
                if (z) {
                    fragment.downloadManager.setDownloadPolicy(DownloadPolicy.WIFI_ONLY);
                } else {
                    fragment.downloadManager.setDownloadPolicy(DownloadPolicy.ALL);
                }
                return;
            }
            default:
                // The cast throws ClassCastException unless the target passed with this mode is a
                // Chip.
                Chip chip = (Chip) target;
                ChipCallback<Chip> callback = chip.A;
                if (callback != null) {
                    callback.notifyChanged();
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.z;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(button, z);
                    return;
                }
                return;
        }
    }
}
