// Stand-in for pdfium-android's PdfDocument: the served package loads Android native libraries and
// cannot run under Robolectric.
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

/**
 * An opened PDF file and the number of pages found in it.
 */
public class PdfDocument {
    public final ParcelFileDescriptor parcelFileDescriptor;
    public final int pageCount;

    PdfDocument(ParcelFileDescriptor parcelFileDescriptor, int pageCount) {
        this.parcelFileDescriptor = parcelFileDescriptor;
        this.pageCount = pageCount;
    }
}
