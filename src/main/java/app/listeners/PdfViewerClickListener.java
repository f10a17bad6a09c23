/*
 * Back-navigation handler for the PDF viewer: mode 0 and any other mode both call the activity's
 * goBack, so the mode value does not change the result.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;

public final class PdfViewerClickListener implements View.OnClickListener {

    public final int mode;
    public final PdfViewerActivity activity;

    public PdfViewerClickListener(PdfViewerActivity pdfViewerActivity,int i) {
        this.mode = i;
        this.activity = pdfViewerActivity;
    }

    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PdfViewerActivity trialPdfViewerActivity = activity;
                trialPdfViewerActivity.goBack();
                break;
            default:
                PdfViewerActivity pdfViewerActivity = activity;
                pdfViewerActivity.goBack();
                break;
        }
    }
}
