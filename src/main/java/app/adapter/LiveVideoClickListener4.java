/*
 * Handles taps on a live video list item, with mode choosing the action: mode 0 opens the live
 * session and any other value opens the item's second PDF. Both paths ask whether purchase is
 * required and whether the owning adapter marks this item as locked. Only the live path also
 * refuses to open while a screen recording is detected.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import app.ui2.AppUtils;
import app.util.ViewFinder;
import com.tornevo.core.model.LiveVideoModel;
import com.starwebindia.shubhamclassesapp.R;

public final class LiveVideoClickListener4 implements View.OnClickListener {

    public final LiveVideoAdapter3 owner;
    public final LiveVideoModel video;
    public final int mode;

    public LiveVideoClickListener4(LiveVideoAdapter3 owner, LiveVideoModel video, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0:
                LiveVideoAdapter3 liveVideoAdapter = this.owner;
                LiveVideoModel liveVideoModel = this.video;
                // The recording check runs first, so while recording the user gets that message
                // even for unlocked items. When no purchase is required, the lock state is never
                // checked.
                if (liveVideoAdapter.tracker.isScreenRecording()) {
                    // The duration 0 is the value of Toast.LENGTH_SHORT.
                    Toast.makeText(liveVideoAdapter.activity, AppUtils.getStringResource(R.string.please_disable_screenshot), 0).show();
                } else if (!ViewFinder.isPurchaseRequired()) {
                    liveVideoAdapter.openLive(liveVideoModel);
                } else if (liveVideoAdapter.isLocked(liveVideoModel)) {
                    Toast.makeText(liveVideoAdapter.activity, "You have to purchase the course to view this video", Toast.LENGTH_SHORT).show();
                } else {
                    liveVideoAdapter.openLive(liveVideoModel);
                }
                return;
            default:
                LiveVideoAdapter3 liveVideoAdapter2 = this.owner;
                if (!ViewFinder.isPurchaseRequired()) {
                    liveVideoAdapter2.openSecondPdf(this.video);
                } else if (liveVideoAdapter2.isLocked(this.video)) {
                    Toast.makeText(liveVideoAdapter2.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                } else {
                    liveVideoAdapter2.openSecondPdf(this.video);
                }
        }
    }
}
