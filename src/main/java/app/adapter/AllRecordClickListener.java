/*
 * Handles taps on record rows for two adapters, with the mode given at construction choosing the
 * behaviour: mode 0 plays a recorded video through CourseContentAdapter, mode 1 opens a PDF
 * through CourseContentAdapter, and any other mode opens a PDF through VideoRecordAdapter. The
 * adapter, record and purchased flag are final fields, so a row bound to a different record needs
 * a new listener.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.RecordCallback;

import com.tornevo.core.model.AllRecordModel;

public final class AllRecordClickListener implements View.OnClickListener {
    /**
     * Cast to CourseContentAdapter for modes 0 and 1 and to VideoRecordAdapter for every other
     * mode; passing the wrong adapter type for the mode throws ClassCastException on the first
     * tap.
     */
    public final RecyclerView.Adapter adapter;
    public final AllRecordModel video;
    public final boolean purchased;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                boolean purchased = this.purchased;
                CourseContentAdapter courseContentAdapter = (CourseContentAdapter) this.adapter;
                AllRecordModel item = this.video;
                b4.b_2.i(courseContentAdapter, "this$0");
                b4.b_2.i(item, "$video");

                // When the flag is false, the live status decides. Status "2" only shows a toast.
                // Any other status asks the adapter's playbackListener to fetch video details with
                // the course id, the yt flag as a string, and the record id. When the flag is
                // true, a purchase toast is shown instead.
                if (!purchased) {
                    if (item.getLiveStatus().equals("2")) {
                        Toast.makeText(courseContentAdapter.activity, "Video is not yet live", Toast.LENGTH_SHORT).show();
                    } else {
                        RecordCallback recordCallback = courseContentAdapter.playbackListener;
                        // With no playbackListener set on the adapter, the tap does nothing.
                        if (recordCallback != null) {
                            recordCallback.fetchVideoDetails(courseContentAdapter, item.getCourseId(), String.valueOf(item.getYtFlag()), item.getId());
                        }
                    }
                } else {
                    Toast.makeText(courseContentAdapter.context, "Purchase the course to play this video", Toast.LENGTH_SHORT).show();
                }

                break;
            case 1:
                boolean isPurchased = this.purchased;
                CourseContentAdapter courseContentAdapter2 = (CourseContentAdapter) this.adapter;
                AllRecordModel video2 = this.video;
                b4.b_2.i(courseContentAdapter2, "this$0");
                b4.b_2.i(video2, "$video");
                // In both PDF modes a true flag only shows the purchase toast; the viewer opens
                // only when the flag is false.
                if (isPurchased) {
                    Toast.makeText(courseContentAdapter2.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                } else {
                    courseContentAdapter2.openPdfViewer2(video2);
                }
                break;
            default:
                boolean isPurchased2 = this.purchased;
                VideoRecordAdapter videoRecordAdapter = (VideoRecordAdapter) this.adapter;
                AllRecordModel video3 = this.video;
                b4.b_2.i(videoRecordAdapter, "this$0");
                b4.b_2.i(video3, "$video");
                if (isPurchased2) {
                    Toast.makeText(videoRecordAdapter.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                } else {
                    videoRecordAdapter.openPdf(video3);
                }
                break;
        }
    }

    public AllRecordClickListener(boolean purchased, RecyclerView.Adapter adapter2, AllRecordModel allRecordModel, int mode) {
        this.mode = mode;
        this.purchased = purchased;
        this.adapter = adapter2;
        this.video = allRecordModel;
    }
}
