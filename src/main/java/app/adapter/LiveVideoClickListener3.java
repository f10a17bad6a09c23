/*
 * Handles a live video row's buttons. Mode 0 opens the video's second PDF, and every other mode
 * opens the live player. The purchase check is global and read from ViewFinder on each click. Only
 * when it is on is the adapter asked whether this video is locked.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.util.ViewFinder;

import com.tornevo.core.model.LiveVideoModel;

/**
 * Mode 0 opens the second PDF and every other mode opens the live player.
 */
public final class LiveVideoClickListener3 implements View.OnClickListener {
    public final int mode;
    public final LiveVideoAdapter3 adapter;
    public final LiveVideoModel video;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                LiveVideoAdapter3 liveVideoAdapter = adapter;
                LiveVideoModel video = this.video;
                // With the purchase check off, the PDF opens whether or not the video is locked;
                // with it on, locked videos only show a toast.
                if (!ViewFinder.isPdfPurchaseCheckEnabled()) {
                    liveVideoAdapter.openSecondPdf(video);
                } else if (liveVideoAdapter.isLocked(video)) {
                    // The toast uses the adapter's activity as its context. openSecondPdf is
                    // skipped, so nothing opens for a locked video while the check is on.
                    Toast.makeText(liveVideoAdapter.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                } else {
                    liveVideoAdapter.openSecondPdf(video);
                }
                return;
            }
            default:
                // This path has no lock or purchase check. Every mode other than 0 goes straight
                // to the player.
                adapter.openLivePlayer(this.video);
                return;
        }
    }

    public LiveVideoClickListener3(LiveVideoAdapter3 adapter, LiveVideoModel video, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.video = video;
    }
}
