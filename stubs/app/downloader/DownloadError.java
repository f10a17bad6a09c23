// Part of the stand-in for the download manager library the app uses, which no registry serves
// here: why a download or an enqueue failed.
package app.downloader;

/**
 * Why a download failed.
 */
public enum DownloadError {
    /** The server answered an error status. */
    HTTP_ERROR,
    /** The connection failed or broke off. */
    NETWORK_ERROR,
    /** The file could not be made or written. */
    FILE_ERROR,
    /** Another download in the list already writes this file. */
    FILE_IN_USE
}
