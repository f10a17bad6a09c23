/*
 * Extends BaseView with download start, progress and option callbacks, plus a lookup by file id
 * that returns a model to the caller.
 */
package app.ui.callback;

import com.tornevo.core.model.NewDownloadModel;

import app.downloader.Download;

public interface DownloadView extends BaseView {
    void onDownloadStart();
    NewDownloadModel findDownload(String fileId);
    void showDownloadOption(Download download);
    void setDownloadProgress(int progress);
}
