/*
 * Three actions name the download by its int id; removal takes the Download itself instead. None
 * has a default, so the host implements all four.
 */
package app.ui.callback;

import app.downloader.Download;

/**
 * Actions of a download row, carried out on the download manager by the list's host.
 */
public interface DownloadListener2 {
    void pauseDownload(int id);

    void resumeDownload(int id);

    void retryDownload(int id);

    /** Cancels the download, deletes its file and drops it from the saved list. */
    void removeDownload(Download download);
}
