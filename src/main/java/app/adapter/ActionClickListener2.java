/*
 * Routes a click on a course item to the adapter that built it, choosing by mode. Mode 0 treats
 * the owner as a CourseContentAdapter, mode 1 as a TestSeriesAdapter3, and any other mode as a
 * VideoRecordAdapter. A locked item shows a purchase prompt instead of opening its content.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;

import app.ui.QuizTestSeriesFragment;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object video;
    public final boolean locked;
    public final RecyclerView.Adapter owner;

    /**
     * The mode must match the owner's real type and the item's real type, since onClick casts both
     * by mode; a mismatch throws ClassCastException on click.
     */
    public ActionClickListener2(boolean locked, RecyclerView.Adapter owner, AllRecordModel video, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.locked = locked;
        this.video = video;
    }

    /**
     * Fixes mode to 1, so clicks from this constructor always take the test-series branch.
     */
    public ActionClickListener2(TestSeriesAdapter3 owner, boolean locked, QuizTestSeriesDataModel video) {
        mode = 1;
        this.owner = owner;
        this.locked = locked;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                CourseContentAdapter owner = (CourseContentAdapter) this.owner;
                AllRecordModel video = (AllRecordModel) this.video;
                if (locked) {
                    Toast.makeText(owner.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                } else {
                    owner.openPdfViewer2(video);
                }
                break;
            case 1:
                TestSeriesAdapter3 owner2 = (TestSeriesAdapter3) this.owner;
                QuizTestSeriesDataModel video2 = (QuizTestSeriesDataModel) this.video;
                // Locked tests open the purchase sheet through the owner's listener, which must be
                // a QuizTestSeriesFragment for the cast to hold.
                if (locked) {
                    ((QuizTestSeriesFragment) owner2.listener).showPurchaseSheet(video2);
                } else {
                    owner2.handleItemClick(video2);
                }
                break;
            // Every mode other than 0 or 1 lands here, for example 2 or -1.
            default:
                VideoRecordAdapter owner4 = (VideoRecordAdapter) this.owner;
                AllRecordModel video2_ = (AllRecordModel) this.video;
                if (locked) {
                    Toast.makeText(owner4.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                } else {
                    owner4.openPdf(video2_);
                }
                break;
        }
    }
}
