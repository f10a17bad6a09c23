/*
 * Receives the download manager's list, sorts a copy oldest first by creation time, and checks
 * each entry against storage. A download whose file still exists is upserted into the owning
 * fragment's adapter; one whose file is gone is removed from the manager and from the saved list
 * under the video download key.
 */
package app.ui;

import java.util.Comparator;

import app.downloader.Download;
import java.util.function.Consumer;
import app.logging.Logger2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DownloadCleanupCallback implements Consumer<List<Download>> {
    public final VideoDownloadFragment owner;

    public DownloadCleanupCallback(final VideoDownloadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(final List<Download> list) {
        // Sorting a new ArrayList leaves the caller's list unchanged.
        ArrayList<Download> downloadLinks = new ArrayList<>(list);
        // Oldest first, so the adapter receives entries in creation order.
        Collections.sort(downloadLinks, Comparator.comparingLong((Download download) -> download.getCreated()));
        // downloads whose file is gone are removed from the manager and the saved list
        for (Download link : downloadLinks) {
            Logger2.log(link.toString());
            final File file = new File(link.getFile());
            if (file.exists()) {
                owner.adapter.upsertDownload(link);
            } else {
                owner.downloadManager.remove(link.getId());
                owner.viewModel.deleteFileFromDownloadList(link.getUrl(), "VIDEO_DOWNLOAD_LIST");
            }
        }
    }
}
