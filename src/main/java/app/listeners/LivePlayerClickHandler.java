/*
 * Handles three clicks on the live player screen, chosen by the action integer: 0 moves the
 * YouTube player forward, 1 switches to a full-screen landscape layout, and any other value opens
 * or closes the expandable details list. The full-screen branch also sets the activity's
 * isFullScreen flag. It stops the chat helper and detaches the live chat listener from the chat
 * view model before restyling the controls.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.LivePlayer2Activity;
import com.starwebindia.shubhamclassesapp.R;

public final class LivePlayerClickHandler implements View.OnClickListener {
    public final int action;
    public final LivePlayer2Activity player;

    @Override
    public final void onClick(android.view.View view) {
        switch (this.action) {
            case 0:
                com.google.android.youtube.player.a_2 youTubePlayer = this.player.youTubePlayer;
                // Before a YouTube player has been assigned, the click does nothing.
                if (youTubePlayer != null) {
                    // skip ahead five seconds
                    com.google.android.youtube.player.internal.k_2 playerImpl = (com.google.android.youtube.player.internal.k_2) youTubePlayer;
                    playerImpl.d(playerImpl.a() + 5000);
                    return;
                }
                return;
            case 1:
                // The flag is set first, so it is already true even if a later step throws.
                this.player.isFullScreen = true;
                try {
                    // Any exception from stopping the chat helper is swallowed, so the switch to
                    // full screen goes on.
                    this.player.getChatHelper().stop();
                } catch (Exception e) {
                }
                // The same listener object is removed from both the live chat subscription and the
                // admin or pinned subscription.
                this.player.chatViewModel.removeLiveChatListener(this.player.liveChatListener);
                this.player.chatViewModel.removeAdminOrPinnedListener(this.player.liveChatListener);
                // hide the system bars and switch to landscape
                this.player.getWindow().getDecorView().setSystemUiVisibility(4102);
                this.player.setRequestedOrientation(6);
                // The layout gets black backgrounds, white text and the white variants of the
                // control icons to match the full-screen surface.
                this.player.binding.mainLayout.setBackground(this.player.getResources().getDrawable(R.color.black));
                this.player.binding.controlsLayout.setBackground(this.player.getResources().getDrawable(R.color.black));
                this.player.binding.titleText.setTextColor(this.player.getResources().getColor(R.color.white));
                this.player.binding.subtitleText.setTextColor(this.player.getResources().getColor(R.color.white));
                this.player.binding.playButton.setImageDrawable(this.player.getResources().getDrawable(R.drawable.ayp_ic_play_36dp));
                this.player.binding.pauseButton.setImageDrawable(this.player.getResources().getDrawable(R.drawable.ayp_ic_pause_36dp));
                this.player.binding.forwardButton.setImageDrawable(this.player.getResources().getDrawable(R.drawable.ic_forward_5_white_36dp));
                this.player.binding.rewindButton.setImageDrawable(this.player.getResources().getDrawable(R.drawable.ic_replay_5_white_36dp));
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the player layout fills its parent
                // in both directions.
                this.player.binding.playerLayout.getLayoutParams().height = -1;
                this.player.binding.playerLayout.getLayoutParams().width = -1;
                // Swapping these two buttons leaves only the exit control visible while in full
                // screen.
                this.player.binding.fullScreenButton.setVisibility(View.GONE);
                this.player.binding.exitFullScreenButton.setVisibility(View.VISIBLE);
                return;
            default:
                // Visibility 0 is View.VISIBLE. A shown list is hidden and its arrow set to 360
                // degrees; a hidden list is shown and its arrow turned to 180.
                if (((RecyclerView) this.player.binding.detailsLayout.expandableList.recyclerView).getVisibility() == 0) {
                    ((ImageView) this.player.binding.detailsLayout.expandableList.arrowIcon).setRotation(360.0f);
                    ((RecyclerView) this.player.binding.detailsLayout.expandableList.recyclerView).setVisibility(View.GONE);
                    return;
                }
                ((ImageView) this.player.binding.detailsLayout.expandableList.arrowIcon).setRotation(180.0f);
                ((RecyclerView) this.player.binding.detailsLayout.expandableList.recyclerView).setVisibility(View.VISIBLE);
                return;
        }
    }

    public LivePlayerClickHandler(LivePlayer2Activity livePlayer2Activity, int i) {
        this.action = i;
        this.player = livePlayer2Activity;
    }
}
