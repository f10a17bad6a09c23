// Stand-in for the PDF viewer library's PDFView (android-pdf-viewer): the served package loads
// Android native libraries and cannot run under Robolectric. It shows nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.File;

/**
 * A PDF view that draws no pages; load keeps the file it was given.
 */
public class PDFView extends RelativeLayout {
    public File file;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The file to show and its password, taken by load. */
    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        /**
         * Ignored here, unlike the library, which uses the password to open an encrypted PDF.
         */
        public Configurator password(String password) {
            return this;
        }

        public void load() {
            PDFView.this.file = file;
        }
    }
}
