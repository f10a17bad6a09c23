package app.ui;

import j$.util.Comparator$_CC;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.callback.Consumer2;
import app.download.Download;
import app.logging.Logger2;

public final class DownloadCleanupCallback2 implements Consumer2 {

    public final PdfDownloadFragment fragment;

    @Override
    public final void removeMissingDownloads(Object o) {
            PdfDownloadFragment fragment = this.fragment;
            List download = (List) o;
            final int stateNone = PdfDownloadFragment.MODE_NONE;
            Objects.requireNonNull(fragment);

            // Keeps downloads whose file still exists and drops the references to missing ones.
            ArrayList allDownloads = new ArrayList<>(download);
            // Sorting a copy leaves the caller's list in its order. The copy is sorted ascending
            // by DownloadSortKeys.TIME, and downloads are handled in that order.
            Collections.sort(allDownloads, Comparator$_CC.comparingLong(DownloadSortKeys.TIME));
            for (Download download4 : (ArrayList<Download>) allDownloads) {
                Logger2.log(download4.toString());
                if (new File(download4.getFile()).exists()) {
                    fragment.adapter.markDownloaded(download4);
                } else {
                    // A download whose file is gone is dropped from the download manager and from
                    // the stored "PDF_DOWNLOAD_LIST".
                    fragment.downloadManager.removeDownload(download4.getId());
                    fragment.viewModel.deleteFileFromDownloadList(download4.getUrl(), "PDF_DOWNLOAD_LIST");
                }
            }
    }

    public DownloadCleanupCallback2(PdfDownloadFragment fragment) {
        this.fragment = fragment;
    }
}
