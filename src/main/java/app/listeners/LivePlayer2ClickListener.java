/*
 * Handles four controls of the live player screen, chosen by kind. Kind 0 seeks back, 1 clears the
 * minimized state and refreshes the layout, and 2 forwards the click to the settings button. Any
 * other kind hides the overlay and shows the player container.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.google.android.youtube.player.internal.k_2;

public final class LivePlayer2ClickListener implements View.OnClickListener {
    public final int kind;
    public final LivePlayer2Activity activity;

    public LivePlayer2ClickListener(LivePlayer2Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Seeks five seconds back
                if (activity.youTubePlayer != null) {
                    int position = ((k_2) activity.youTubePlayer).a();
                    ((k_2) activity.youTubePlayer).d(position - 5000);
                }
                break;
            case 1:
                activity.isMinimized = false;
                activity.refreshLayout();
                break;
            case 2:
                ((ImageView) activity.binding.playerLayout.controls.settingsButton).callOnClick();
                break;
            default:
                ((RelativeLayout) activity.binding.overlay.overlayLayout).setVisibility(8);
                activity.binding.playerLayout.playerContainer.setVisibility(0);
        }
    }
}
