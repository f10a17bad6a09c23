/*
 * Two actions on the PDF viewer chosen by mode: mode 0 reopens the current document in the other
 * viewer with its url, title and save flag, and any other mode handles download. A download first
 * marks the request on the activity. It then opens the download URL through a browser chooser when
 * the save flag is "3", or shows a toast and starts the activity's own download.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.NewPDFViewerActivity;
import com.tornevo.core.activity.PdfViewerActivity;

import java.io.IOException;

public final class PdfDownloadClickListener implements View.OnClickListener {

    public final int mode;
    public final PdfViewerActivity activity;

    public PdfDownloadClickListener(PdfViewerActivity pdfViewerActivity,int i) {
        this.mode = i;
        this.activity = pdfViewerActivity;
    }

    public final void onClick(View view) {
        android.content.Intent viewIntent;
        switch (mode) {
            case 0:
                PdfViewerActivity pdfViewerActivity = activity;
                Intent intent = new Intent(pdfViewerActivity, NewPDFViewerActivity.class);
                intent.putExtra("url", pdfViewerActivity.pdfUrl);
                intent.putExtra("title", pdfViewerActivity.pdfTitle);
                intent.putExtra("save_flag", pdfViewerActivity.saveFlag);
                pdfViewerActivity.startActivity(intent);
                break;
            default:
                PdfViewerActivity pdfViewerActivity2 = activity;
                // Set before either branch, so the activity records a requested download even when
                // the chooser path is taken or no app can open the URL.
                pdfViewerActivity2.downloadRequested = true;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    if ("3".equals(pdfViewerActivity2.saveFlag)) {
                        viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(pdfViewerActivity2.getDownloadUrl()));
                        Intent createChooser = Intent.createChooser(viewIntent, "Choose Your Browser");
                        // resolveActivity checks the plain VIEW intent, not the chooser; when no
                        // app can handle it, the click ends without any message.
                        if (viewIntent.resolveActivity(pdfViewerActivity2.getPackageManager()) != null) {
                            pdfViewerActivity2.startActivity(createChooser);
                            return;
                        }
                        return;
                    }
                    // Every save flag other than "3", null included, takes this path.
                    Toast.makeText(pdfViewerActivity2, "Downloading File", Toast.LENGTH_LONG).show();
                    pdfViewerActivity2.downloadPdf();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
