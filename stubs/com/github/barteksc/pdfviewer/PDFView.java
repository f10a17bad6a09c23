// Stand-in for the PDF viewer library's PDFView (android-pdf-viewer): the served package loads
// Android native libraries and cannot run under Robolectric. It shows nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A PDF view that draws no pages.
 */
public class PDFView extends RelativeLayout {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
