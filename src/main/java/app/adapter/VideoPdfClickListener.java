/*
 * Handles taps on a record's video or PDF control for RecordsAdapter. Both kinds check
 * isFreeRecord first, and a true result shows a purchase message. Otherwise a video with live
 * status "0" shows the processing message, and any other video plays. A PDF opens through
 * RecordsAdapter.openPdf.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.AllRecordModel;
import com.starwebindia.shubhamclassesapp.R;

public final class VideoPdfClickListener implements View.OnClickListener {

    public final RecordsAdapter.RecordViewHolder owner;
    public final AllRecordModel model;
    public final int kind; // 0 = video, otherwise PDF

    public VideoPdfClickListener(RecordsAdapter.RecordViewHolder owner, AllRecordModel model, int kind) {
        this.owner = owner;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AllRecordModel record = model;

        switch (kind) {
            case 0: { // Video
                RecordsAdapter enclosingAdapter = owner.adapter;
                // isFreeRecord is checked before the live status, so a blocked record shows the
                // purchase toast even while it is still processing.
                if (enclosingAdapter.isFreeRecord(record)) {
                    Toast.makeText(enclosingAdapter.activity,
                            "You have to purchase the course to view this video",
                            Toast.LENGTH_SHORT).show();
                } else if ("0".equals(record.getLiveStatus())) {
                    Context activity = enclosingAdapter.activity;
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.processing_video_message),
                            Toast.LENGTH_SHORT).show();
                } else {
                    enclosingAdapter.playRecord(record);
                }
                break;
            }
            default: { // Pdf
                RecordsAdapter enclosingAdapter2 = owner.adapter;
                if (enclosingAdapter2.isFreeRecord(record)) {
                    Toast.makeText(enclosingAdapter2.activity,
                            "You have to purchase the course to view this PDF",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // This path uses openPdf, where RecordClickListener6 uses openPdf2.
                    RecordsAdapter.openPdf(enclosingAdapter2, record);
                }
                break;
            }
        }
    }
}
