/*
 * Shows a short toast with the video_not_live_now string when a row in LiveVideoAdapter's upcoming
 * list is tapped, reaching the adapter through the holder's outer field.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.starwebindia.shubhamclassesapp.R;

public final class NotLiveClickListener implements View.OnClickListener {
    public final LiveVideoAdapter.UpcomingViewHolder parentHolder;

    public NotLiveClickListener(LiveVideoAdapter.UpcomingViewHolder parentHolder) {
        this.parentHolder = parentHolder;
    }

    @Override
    public void onClick(View view) {
        LiveVideoAdapter panel = parentHolder.outer;
        String text = panel.activity.getResources().getString(R.string.video_not_live_now);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(panel.context, text, 0).show();
    }
}
