/*
 * Two required results, a saved file or an exception, plus a start signal that passes from
 * onLoaded to onLoadStarted to onStart and ends there doing nothing. A listener overrides
 * whichever start name it uses.
 */
package app.ui.callback;

import java.io.File;

/**
 * Progress of a PDF file download (FileDownloader): the file once it is saved, or the failure.
 * The start is reported as onLoaded, onLoadStarted or onStart; a listener overrides the name it
 * uses.
 */
public interface PdfLoadListener {

    void onFileLoaded(String url, File file);

    void onFailure(Exception exception);

    default void onLoaded() {
        onLoadStarted();
    }

    default void onLoadStarted() {
        onStart();
    }

    default void onStart() {
    }
}
