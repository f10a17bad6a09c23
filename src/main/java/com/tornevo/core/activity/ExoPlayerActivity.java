/*
 * Plays a single media item in ExoPlayer behind a full-screen button. A subclass calls startPlayer
 * with its PlayerView and item, and may call addFullScreenButton to place the toggle. The shared
 * player field is then paused by onPause and released by onDestroy. Playback errors arrive through
 * the Player.Listener callback and show a short toast.
 */
package com.tornevo.core.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;

/**
 * A screen that plays one video in an ExoPlayer with a full-screen toggle: the player is paused
 * with the screen and released when it closes.
 */
public abstract class ExoPlayerActivity extends PaymentActivity implements Player.Listener {
    public ImageView fullScreenBtn;
    public boolean isFullScreen;
    public ExoPlayer player;

    /** Adds the full-screen toggle at the end of the player's layout. */
    protected void addFullScreenButton(RelativeLayout layout, View.OnClickListener listener) {
        // The icon starts as the enter-full-screen drawable. This method leaves isFullScreen
        // unchanged, so the caller's listener decides what a tap does.
        fullScreenBtn = new ImageView(this);
        fullScreenBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_controls_fullscreen_enter));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        layout.addView(fullScreenBtn, params);
        fullScreenBtn.setOnClickListener(listener);
    }

    /** Builds the player into view and starts item. */
    protected void startPlayer(PlayerView view, MediaItem item) {
        player = new ExoPlayer.Builder(this).build();
        view.setPlayer(player);
        player.setMediaItem(item);
        // The listener is added before prepare, so an error raised while preparing still reaches
        // onPlayerError.
        player.addListener(this);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Toast.makeText(this, R.string.download_file_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Only playWhenReady is cleared, so the player keeps its item and position for when
            // the screen resumes.
            player.setPlayWhenReady(false);
        }
    }

    /** Releases the player, if there is one. */
    protected void releasePlayer() {
        if (player != null) {
            player.release();
            // Clearing the field makes a second call, or a later onPause, skip the released
            // player.
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
