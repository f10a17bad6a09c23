/*
 * Handles a tap on a course content entry for a CourseContentAdapter, with id choosing the action.
 * An id of 0 passes the record to the adapter's listener through onRecordUpdated, and any other
 * value calls the adapter's openPdfViewer. When locked is true, either case shows a short purchase
 * Toast instead.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.AllRecordModel;

public final class RecordClickListener2 implements View.OnClickListener {
    public final int id;
    public final boolean locked;
    public final CourseContentAdapter adapter;
    public final AllRecordModel record;

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                {
                    // Folder entry
                    if (!this.locked) {
                        this.adapter.listener.onRecordUpdated(this.record);
                    } else {
                        // This toast uses adapter.context, while the PDF case uses
                        // adapter.activity, so each case needs only its own field to be non-null.
                        Toast.makeText(this.adapter.context, "Purchase the course to view the content", 0).show();
                    }
                    return;
                }
            default:
                {
                    // PDF entry
                    if (this.locked) {
                        Toast.makeText(this.adapter.activity, "You have to purchase the course to view this PDF", 0).show();
                    } else {
                        this.adapter.openPdfViewer(this.record);
                    }
                    return;
                }
        }
    }

    public RecordClickListener2(boolean locked, CourseContentAdapter adapter, AllRecordModel record, int id) {
        this.id = id;
        this.locked = locked;
        this.adapter = adapter;
        this.record = record;
    }
}
