// Part of the stand-in for the download manager library the app uses, which no registry serves
// here: the events it reports, on the main thread.
package app.downloader;

/**
 * Receives the manager's events on the main thread; each does nothing unless overridden.
 */
public abstract class DownloadListenerAdapter {
    /** The download was put in the list; its file exists. */
    public void onAdded(Download download) {
    }

    /** The download waits for a worker, or for Wi-Fi when waitingOnNetwork is true. */
    public void onQueued(Download download, boolean waitingOnNetwork) {
    }

    /** Bytes arrived: the time left (-1 when unknown) and the speed in bytes per second. */
    public void onProgress(Download download, long etaInMillis, long bytesPerSecond) {
    }

    public void onCompleted(Download download) {
    }

    public void onError(Download download, DownloadError error, Throwable throwable) {
    }

    public void onPaused(Download download) {
    }

    public void onResumed(Download download) {
    }

    /** The download was stopped for good while it waited or ran. */
    public void onCancelled(Download download) {
    }

    public void onRemoved(Download download) {
    }

    public void onDeleted(Download download) {
    }
}
