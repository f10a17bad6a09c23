// Stand-in for the PDF viewer library's document source (android-pdf-viewer, shrunk name
// source.PdfSource): the served package loads Android native libraries and cannot run under
// Robolectric.
package source;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

/**
 * Where a PDF viewer reads its document from.
 */
public interface PdfSource {
    PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException;
}
