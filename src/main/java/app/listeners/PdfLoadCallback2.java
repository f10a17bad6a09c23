/*
 * A callback for a PDF load that stores the loaded file on the viewer activity and then opens it.
 * If the activity has a non-empty PDF key, the file first goes through the shared header writer
 * with that key, and the result is stored in headerWritten before opening. With no key the file is
 * opened as it is. A load failure shows an error toast, and onStart does nothing.
 */
package app.listeners;

import android.widget.Toast;

import app.ui.callback.PdfLoadListener;
import app.ui2.AppUtils;
import app.ui2.FileHeaderWriter;
import com.tornevo.core.activity.PdfViewerActivity;
import com.starwebindia.shubhamclassesapp.R;

import java.io.File;
import java.util.Objects;

public final class PdfLoadCallback2 implements PdfLoadListener {

    public final PdfViewerActivity activity;

    public PdfLoadCallback2(PdfViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFileLoaded(String patchedLink, File loadedFile) {
        boolean headerAdditionDone = false;
        cm.a_2.b(loadedFile.getPath());

        this.activity.pdfFile = loadedFile;

        // The key decides the path. An empty key opens the file untouched and does not change
        // headerWritten.
        if (AppUtils.isEmpty(this.activity.pdfKey)) {
            PdfViewerActivity.openPdf(this.activity, this.activity.pdfFile);
        } else {
            this.activity.fileHeaderWriter = FileHeaderWriter.getInstance();

            FileHeaderWriter fileHeaderWriter = this.activity.fileHeaderWriter;
            File file = this.activity.pdfFile;
            String str = this.activity.pdfKey;
            Objects.requireNonNull(fileHeaderWriter);
            try {
                // An empty key falls back to the default one
                if (AppUtils.isEmpty(str)) {
                    str = "abcdefg";
                }
                if (AppUtils.isEmpty(str)) {
                    str = "abcdefg";
                }
                // A failure here is caught and the file is still opened. headerWritten then stays
                // false, so the activity can tell the header is missing.
                fileHeaderWriter.writeHeaderToFile(file, str);
                headerAdditionDone = true;
            } catch (Exception exception) {
                cm.a_2.b(exception.getMessage());
                exception.printStackTrace();
            }

            this.activity.headerWritten = headerAdditionDone;
            PdfViewerActivity.openPdf(this.activity, this.activity.pdfFile);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFailure(Exception exception) {
        Toast.makeText(activity, R.string.error_loading_pdf, Toast.LENGTH_SHORT).show();
    }
}
