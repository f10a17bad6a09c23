/*
 * A posted task whose switch on kind casts first and second to the types that kind expects, so a
 * mismatched pair throws ClassCastException.
 */
package androidx.lifecycle;

import app.adapter.DownloadAdapter;
import app.ui2.FileDownloader;

/**
 * A posted task; kind picks what first and second are. Kind 2: a download that finished with
 * almost no bytes is removed (first the downloads adapter, second its row). Kind 3: a file
 * download (first) failed and its listener hears the error (second). Kind 12: a token listener
 * (first) hears the error message (second).
 */
public final class c_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public c_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                DownloadAdapter adapter = (DownloadAdapter) first;
                DownloadAdapter.DownloadItem item = (DownloadAdapter.DownloadItem) second;
                // Removal goes through the adapter's downloader, using the row's own download
                // object.
                adapter.downloader.removeDownload(item.download);
                return;
            }
            case 3:
                ((FileDownloader) first).listener.onFailure((Exception) second);
                return;
            // Kind 12 and every unlisted kind fall through to the token listener, so an unknown
            // kind still casts first to vd.n0_2.a_2.
            case 12:
            default:
                ((vd.n0_2.a_2) first).b((String) second);
        }
    }
}
