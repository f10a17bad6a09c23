// Part of the stand-in for the download manager library the app uses, which no registry serves
// here: the networks downloads may use.
package app.downloader;

/**
 * The networks downloads may run on.
 */
public enum DownloadPolicy {
    /** Only while on Wi-Fi; on any other network downloads wait in the queue. */
    WIFI_ONLY,
    /** On any network. */
    ALL
}
