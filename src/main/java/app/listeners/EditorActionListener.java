/*
 * Handles the keyboard action key for three search fields, chosen by kind: kind 0 runs a store
 * search, kind 1 filters PDF downloads and any other kind filters video downloads. Only the search
 * action is consumed; returning false for other actions leaves them to the default handling.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tornevo.core.activity.StoreSearchActivity;

import app.ui.PdfDownloadFragment;
import app.ui.VideoDownloadFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (this.kind) {
            case 0:
                StoreSearchActivity activity = (StoreSearchActivity)this.target;
                // 3 is EditorInfo.IME_ACTION_SEARCH
                if (actionId == 3) {
                    // The store search is always started with argument 0 and reads no text from v.
                    activity.search(0);
                    return true;
                }
                return false;
            case 1:
                PdfDownloadFragment pdfFragment = (PdfDownloadFragment)this.target;
                if (actionId == 3) {
                    // The query is saved on the fragment before filtering, so the fragment keeps
                    // the last submitted text.
                    String query = pdfFragment.searchQuery = v.getText().toString();
                    pdfFragment.adapter.filterDownloads(query);
                    return true;
                }
                return false;
            default:
                VideoDownloadFragment videoFragment = (VideoDownloadFragment)this.target;
                if (actionId == 3) {
                    String query = videoFragment.searchQuery = v.getText().toString();
                    videoFragment.adapter.filterDownloads(query);
                    return true;
                }
                return false;
        }

    }
}
