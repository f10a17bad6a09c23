// Part of the stand-in for the download manager library the app uses, which no registry serves
// here: one download in the manager's list.
package app.downloader;

/**
 * One download: what is fetched to which file, its state and how far it got. The manager's
 * workers update it while the main thread reads it.
 */
public class Download {
    final int id;
    final String url;
    final String file;
    final int group;
    final long created;
    volatile DownloadState state = DownloadState.ADDED;
    volatile DownloadError error;
    volatile long downloaded;
    /** Length of the whole file; -1 while unknown. */
    volatile long total = -1L;
    /** Changes whenever the download is started or stopped, so a stale worker stops writing. */
    volatile int run;

    Download(int id, String url, String file, int group, long created) {
        this.id = id;
        this.url = url;
        this.file = file;
        this.group = group;
        this.created = created;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    /** The path of the file written. */
    public String getFile() {
        return file;
    }

    /** When the download was enqueued, in milliseconds since the epoch. */
    public long getCreated() {
        return created;
    }

    public DownloadState getState() {
        return state;
    }

    public long getDownloadedBytes() {
        return downloaded;
    }

    /** Length of the whole file; -1 while unknown. */
    public long getTotal() {
        return total;
    }

    /** Percent written, 0 to 100; -1 while the length is unknown. */
    public int getProgress() {
        if (state == DownloadState.COMPLETED) {
            return 100;
        }
        long length = total;
        if (length <= 0L) {
            return -1;
        }
        return (int) (downloaded * 100L / length);
    }

    @Override
    public String toString() {
        return "Download(id=" + id + ", url=" + url + ", file=" + file + ", group=" + group
                + ", state=" + state + ", downloaded=" + downloaded + ", total=" + total
                + ", error=" + error + ")";
    }
}
