/*
 * A click handler for a YouTube player screen, where the mode picks the control. Mode 0 switches
 * to landscape full screen. Mode 1 opens the comments screen for the current video. Mode 2 starts
 * a video download after a storage permission check. Any other mode makes a call on the player and
 * swaps the play button for the pause button.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.starwebindia.shubhamclassesapp.R;

public final class YoutubeControlClickListener implements View.OnClickListener {

    public final CoreYoutubePlayer2Activity activity;
    public final int mode;

    public YoutubeControlClickListener(CoreYoutubePlayer2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The flag is set before the action bar is hidden, so it is true even if hiding
                // fails.
                this.activity.isFullScreen = true;
                try {
                    // getSupportActionBar can return null. The catch lets full screen carry on
                    // without an action bar.
                    this.activity.getSupportActionBar().hide();
                } catch (Exception ignored) {
                }
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                // Both dimensions are set to fill the parent, and requestLayout then asks for a
                // layout pass so the new size is measured.
                this.activity.binding.playerContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                this.activity.binding.playerContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                this.activity.binding.playerContainer.requestLayout();
                // The buttons reflect the new state: enter is hidden, while exit and the
                // full-screen controls are shown. The header is made invisible, so it still keeps
                // its space in the layout.
                this.activity.enterFullScreenButton.setVisibility(View.GONE);
                this.activity.exitFullScreenButton.setVisibility(View.VISIBLE);
                this.activity.fullScreenControls.setVisibility(View.VISIBLE);
                this.activity.headerLayout.setVisibility(View.INVISIBLE);
                break;

            case 1:
                Intent intent = new Intent(this.activity, AllCommentsActivity.class);
                // currentVideo must be set before this mode is clicked, or getTitle throws.
                intent.putExtra("title", this.activity.currentVideo.getTitle());
                intent.putExtra("key", this.activity.videoKey);
                this.activity.startActivity(intent);
                break;

            case 2:
                // downloadType is set before any branch, including the ones that only request
                // permission.
                this.activity.downloadType = "1";
                // From Android 13 on, the download runs without asking for read storage
                // permission. Older versions need it granted; otherwise a request is made, with a
                // toast shown first when a rationale is due.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.activity.downloadVideo();
                } else if (androidx.core.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    this.activity.downloadVideo();
                } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                    androidx.core.app.ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10011);
                }
                break;

            default:
                com.google.android.youtube.player.a_2 player = this.activity.youtubePlayer;
                if (player != null) {
                    ((com.google.android.youtube.player.internal.k_2) player).c();
                    this.activity.playButton.setVisibility(View.GONE);
                    this.activity.pauseButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
