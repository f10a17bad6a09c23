package app.ui;

import java.util.Comparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import java.util.function.Consumer;
import app.downloader.Download;
import app.logging.Logger2;

public final class DownloadCleanupCallback2 implements Consumer {

    public final PdfDownloadFragment fragment;

    @Override
    public final void accept(Object o) {
            PdfDownloadFragment fragment = this.fragment;
            List download = (List) o;
            final int stateNone = PdfDownloadFragment.MODE_NONE;
            Objects.requireNonNull(fragment);

            // Keeps downloads whose file still exists and drops the references to missing ones.
            ArrayList allDownloads = new ArrayList<>(download);
            // Sorting a copy leaves the caller's list in its order. The copy is sorted ascending
            // by LongValueMapper.ZERO (creation time), and downloads are handled in that order.
            Collections.sort(allDownloads, Comparator.comparingLong(LongValueMapper.ZERO));
            for (Download download4 : (ArrayList<Download>) allDownloads) {
                Logger2.log(download4.toString());
                if (new File(download4.getFile()).exists()) {
                    fragment.adapter.upsertDownload(download4);
                } else {
                    // A download whose file is gone is dropped from the download manager and from
                    // the stored "PDF_DOWNLOAD_LIST".
                    fragment.downloadManager.remove(download4.getId());
                    fragment.viewModel.deleteFileFromDownloadList(download4.getUrl(), "PDF_DOWNLOAD_LIST");
                }
            }
    }

    public DownloadCleanupCallback2(PdfDownloadFragment fragment) {
        this.fragment = fragment;
    }
}
