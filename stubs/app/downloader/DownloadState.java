// Part of the stand-in for the download manager library the app uses, which no registry serves
// here: the states a download passes through.
package app.downloader;

/**
 * Where a download stands.
 */
public enum DownloadState {
    /** Not known to the manager. */
    NONE,
    /** In the list, not yet queued. */
    ADDED,
    /** Waiting for a worker or for an allowed network. */
    QUEUED,
    /** Being written. */
    DOWNLOADING,
    /** Stopped by the user; resume goes on from the bytes written. */
    PAUSED,
    /** The whole file is written. */
    COMPLETED,
    /** Stopped by an error; retry starts it again. */
    FAILED,
    /** Dropped from the list; its file is kept. */
    REMOVED,
    /** Dropped from the list with its file. */
    DELETED
}
