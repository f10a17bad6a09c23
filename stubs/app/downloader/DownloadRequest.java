// Part of the stand-in for the download manager library the app uses, which no registry serves
// here: what to download and where to.
package app.downloader;

/**
 * A file to download: its URL, the path to write it to and the group it belongs to.
 */
public class DownloadRequest {
    public final String url;
    public final String file;
    /** The group the download is listed under; 0 when none is set. */
    public int groupId;

    public DownloadRequest(String url, String file) {
        this.url = url;
        this.file = file;
    }
}
