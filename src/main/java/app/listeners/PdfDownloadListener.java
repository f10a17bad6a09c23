/*
 * A WebView download listener that acts only on downloads whose MIME type is exactly
 * "application/pdf" and ignores every other type. In mode 0 the host is a PDF web view activity
 * and its own download method is called. In any other mode the host is a general web view
 * activity, and the file is queued with the system DownloadManager into the public Downloads
 * folder under a timestamp name. The host is cast by mode, so the mode and host type must agree.
 */
package app.listeners;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.tornevo.core.activity.PdfWebViewActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.starwebindia.shubhamclassesapp.R;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public final class PdfDownloadListener implements DownloadListener {

    public final int mode;
    public final ContextHost host;

    public PdfDownloadListener(ContextHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        switch (mode) {
            case 0:
                PdfWebViewActivity pdfWebViewActivity = (PdfWebViewActivity) host;
                Objects.requireNonNull(pdfWebViewActivity);
                // The comparison is exact and case-sensitive, so any other MIME string returns
                // without doing anything.
                if (mimetype.equals("application/pdf")) {
                    pdfWebViewActivity.downloadPdf();
                    return;
                }
                return;
            default:
                WebViewActivity webViewActivity = (WebViewActivity) host;
                Objects.requireNonNull(webViewActivity);
                if (mimetype.equals("application/pdf")) {
                    Toast.makeText(webViewActivity.getApplication(), webViewActivity.getApplication().getResources().getString(R.string.downloading_file), Toast.LENGTH_SHORT).show();
                    // When the page url itself contains "&save_flag", the page url is used in
                    // place of the url the WebView passed in.
                    String downloadUrl = webViewActivity.pageUrl.contains("&save_flag") ? webViewActivity.pageUrl : url;
                    // The real file link is carried in the query of a "&save_flag" page url
                    if (downloadUrl.contains("&save_flag")) {
                        downloadUrl = "";
                        try {
                            downloadUrl = new URL(webViewActivity.pageUrl).getQuery().split("=", 2)[1].replace("&save_flag", "");
                        } catch (MalformedURLException e) {
                        }
                    }
                    Uri uri = Uri.parse(downloadUrl);
                    // The file name is the current time in whole seconds, since dividing
                    // milliseconds by 1000 drops the fraction, followed by ".pdf".
                    String fileName = android.support.v4.media.c_2.h(Long.toString(System.currentTimeMillis() / 1000L), ".pdf");
                    cm.a_2.b("Url : %s", downloadUrl);
                    cm.a_2.b("File Name : %s", fileName);
                    // "download" is the service name under which the system DownloadManager is
                    // registered.
                    DownloadManager downloadManager = (DownloadManager) webViewActivity.getApplication().getSystemService("download");
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setAllowedNetworkTypes(3);
                    request.setTitle(fileName);
                    request.setDescription(fileName);
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(1);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                    request.setMimeType("*/*");
                    // Any exception while preparing the directory or enqueuing is caught and shown
                    // as an error toast. In that case the activity's follow-up call after enqueue
                    // is skipped.
                    try {
                        File externalFilesDir = webViewActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        if (externalFilesDir == null || !externalFilesDir.isDirectory()) {
                            externalFilesDir.mkdir();
                        }
                        // enqueue hands the request to the system, which then downloads the file
                        // in the background, apart from this activity.
                        downloadManager.enqueue(request);
                        webViewActivity.I4();
                        return;
                    } catch (Exception e) {
                        Toast.makeText(webViewActivity, R.string.error_downloading, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
        }
    }
}
