/*
 * Handles a dialog button press by asking the owning DownloadAdapter's downloader to remove the
 * captured item's download. The button index is ignored, so any button it is attached to removes
 * the download.
 */
package app.adapter;

import android.content.DialogInterface;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final DownloadAdapter owner;
    public final DownloadAdapter.DownloadItem item;

    public DeleteClickListener(DownloadAdapter adapter, DownloadAdapter.DownloadItem item) {
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int in) {
        DownloadAdapter.DownloadItem item = this.item;
        DownloadAdapter adapter = this.owner;
        adapter.downloader.removeDownload(item.download);
    }
}
