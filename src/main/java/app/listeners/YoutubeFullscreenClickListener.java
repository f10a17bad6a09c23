/*
 * A click handler for the same YouTube player screen that enters or leaves full screen, downloads
 * an attachment, or makes a call on the player while swapping pause for play, with the mode
 * choosing which. Entering full screen does more than in the control listener. It hides the system
 * bars in immersive-sticky mode, forces sensor landscape, paints the control bar black with white
 * time text, swaps in full-screen icons and expands the player view. Leaving full screen clears
 * the flag and hands the rest to the activity's exitFullScreen.
 */
package app.listeners;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.starwebindia.shubhamclassesapp.R;

public final class YoutubeFullscreenClickListener implements View.OnClickListener {

    public final CoreYoutubePlayer2Activity activity;
    public final int mode;

    public YoutubeFullscreenClickListener(CoreYoutubePlayer2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The flag is set before hiding the action bar, so it holds even if
                // getSupportActionBar returns null and the hide throws.
                this.activity.isFullScreen = true;
                try {
                    this.activity.getSupportActionBar().hide();
                } catch (Exception ignored) {
                }
                // Immersive sticky lets the bars reappear briefly on a swipe and then hide again
                // by themselves, while the full-screen flags stay set.
                this.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                // Both layouts turn black and both time labels turn white so the text stays
                // readable on the dark bar.
                this.activity.playerControlsLayout.setBackground(this.activity.getResources().getDrawable(R.color.black));
                this.activity.playerBackgroundLayout.setBackground(this.activity.getResources().getDrawable(R.color.black));
                this.activity.currentTimeText.setTextColor(this.activity.getResources().getColor(R.color.white));
                this.activity.totalTimeText.setTextColor(this.activity.getResources().getColor(R.color.white));
                this.activity.playButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ayp_ic_play_36dp));
                this.activity.pauseButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ayp_ic_pause_36dp));
                this.activity.forwardButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_forward_5_white_36dp));
                this.activity.rewindButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_replay_5_white_36dp));
                // The player view fills its parent. The details layout is hidden below so the
                // player has the screen to itself.
                this.activity.youtubePlayerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                this.activity.youtubePlayerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                this.activity.fullScreenIcon.setVisibility(View.GONE);
                this.activity.exitFullScreenIcon.setVisibility(View.VISIBLE);
                this.activity.binding.detailsLayout.setVisibility(View.GONE);
                break;
            case 1:
                // The flag is cleared first, so it already reads false when exitFullScreen is
                // called.
                this.activity.isFullScreen = false;
                this.activity.exitFullScreen();
                break;
            case 2:
                // Same permission gate as the video download in the control listener, but with
                // type "2" and the attachment download.
                this.activity.downloadType = "2";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.activity.downloadAttachment();
                } else if (androidx.core.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    this.activity.downloadAttachment();
                } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                    androidx.core.app.ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                }
                break;
            default:
                // Without a player nothing happens. With one, the buttons flip to show play before
                // the call on the player, so the UI has already changed even if that call fails.
                com.google.android.youtube.player.a_2 player = this.activity.youtubePlayer;
                if (player != null) {
                    this.activity.pauseButton.setVisibility(View.GONE);
                    this.activity.playButton.setVisibility(View.VISIBLE);
                    com.google.android.youtube.player.internal.k_2 playerImpl = (com.google.android.youtube.player.internal.k_2) player;
                    try {
                        playerImpl.b.g();
                    } catch (RemoteException re) {
                        // A RemoteException is wrapped and rethrown. Because onClick declares no
                        // checked exceptions, it escapes unchecked.
                        throw new com.google.android.youtube.player.internal.q(re);
                    }
                }
                break;
        }
    }
}
