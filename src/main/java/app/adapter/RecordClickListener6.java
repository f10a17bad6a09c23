/*
 * Handles taps on a record row's video or PDF control for RecordsAdapter. For video (kind 0) it
 * logs the record and shows a processing message when the live status is "0"; otherwise it plays
 * the record. For subscribed users, playback also needs either a course flag other than null or
 * "0", or a free flag other than "0". Any other kind opens the record's PDF through openPdf2,
 * unless isFreeRecord returns true, which shows a purchase message instead.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.AllRecordModel;
import com.starwebindia.shubhamclassesapp.R;

import app.logging.Logger2;
import app.util.ViewFinder;

public final class RecordClickListener6 implements View.OnClickListener {

    public final int kind; // 0 = video, otherwise PDF
    public final RecordsAdapter.RecordViewHolder owner;
    public final AllRecordModel model;

    public RecordClickListener6(RecordsAdapter.RecordViewHolder owner, AllRecordModel model, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                RecordsAdapter.RecordViewHolder holder = owner;
                AllRecordModel allRecordModel = model;
                Logger2.log("onClick: %s", allRecordModel.toString());
                // When isSubscribed is false, only the processing check applies and the record
                // plays regardless of course or free flags.
                if (!ViewFinder.isSubscribed()) {
                    if ("0".equals(allRecordModel.getLiveStatus())) {
                        Context activity = holder.adapter.activity;
                        Toast.makeText(activity,
                                activity.getResources().getString(R.string.processing_video_message),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        holder.adapter.playRecord(allRecordModel);
                    }
                } else if ("0".equals(allRecordModel.getLiveStatus())) {
                    Context activity2 = holder.adapter.activity;
                    Toast.makeText(activity2,
                            activity2.getResources().getString(R.string.processing_video_message),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // A null or "0" course flag hands the decision to the record's free flag,
                    // which must not be null here since equals is called on it. Example:
                    // courseFlag "1" plays at once; courseFlag null with freeFlag "0" shows the
                    // purchase toast; courseFlag "0" with freeFlag "1" plays.
                    String str = holder.adapter.courseFlag;
                    if (str == null || str.equals("0")) {
                        if (allRecordModel.getFreeFlag().equals("0")) {
                            Toast.makeText(holder.adapter.activity,
                                    "You have to purchase the course to view this video",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            holder.adapter.playRecord(allRecordModel);
                        }
                    } else {
                        holder.adapter.playRecord(allRecordModel);
                    }
                }
                break;
            }
            default: {
                RecordsAdapter.RecordViewHolder holder = owner;
                AllRecordModel allRecordModel = model;
                // This PDF path opens the second PDF link (openPdf2), unlike the other record
                // listener.
                if (holder.adapter.isFreeRecord(allRecordModel)) {
                    Toast.makeText(holder.adapter.activity,
                            "You have to purchase the course to view this PDF",
                            Toast.LENGTH_SHORT).show();
                } else {
                    RecordsAdapter.openPdf2(holder.adapter, allRecordModel);
                }
                break;
            }
        }
    }
}
