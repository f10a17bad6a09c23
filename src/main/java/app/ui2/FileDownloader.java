/*
 * Starts a background download of a URL on its own thread and names the local file after the URL's
 * last path segment. The listener kept here is the one DeferredAction calls onLoaded on.
 */
package app.ui2;

import android.content.Context;
import android.os.Handler;

import app.ui.callback.PdfLoadListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.callback.FileDownloadTask;

public final class FileDownloader {
    public final Context context;
    public final Handler handler;
    public PdfLoadListener listener;

    public FileDownloader(Context context, Handler handler, PdfLoadListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.handler = handler;
        this.listener = listener;
    }

    public final void download(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // The file name is the part after the last slash.
        String fileName = url.substring(StringsKt.lastIndexOf(url, '/', StringsKt.getLastIndex(url), false) + 1);
        // lastIndexOf gives -1 when there is no slash, so the whole URL becomes the file name;
        // a/b/c.pdf gives c.pdf.
        Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String).substring(startIndex)");
        // Each call starts a fresh thread and returns at once, without waiting for the download.
        new Thread(new FileDownloadTask(this, fileName, url, 3)).start();
    }
}
