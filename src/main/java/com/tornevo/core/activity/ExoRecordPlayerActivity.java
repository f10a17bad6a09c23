/*
 * Plays recorded classes in ExoPlayer. A subclass calls buildPlayer to attach a player to its
 * PlayerView, then supplies and prepares the media itself, because buildPlayer sets no item.
 * showVideoTitle puts one title in both the toolbar and the title line. The player is paused by
 * onPause and released by onDestroy, and errors are logged before a toast.
 */
package com.tornevo.core.activity;

import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.starwebindia.shubhamclassesapp.R;

import app.logging.Logger2;
import app.ui.binding.ToolbarBinding;

/**
 * A recorded class's screen that plays it in an ExoPlayer: the player is paused with the screen
 * and released when it closes.
 */
public abstract class ExoRecordPlayerActivity extends VideoPlayerActivity implements Player.Listener {
    public ExoPlayer player;

    /** Shows title in the toolbar, which becomes the action bar, and in the video's title line. */
    protected void showVideoTitle(String title) {
        ToolbarBinding toolbar = ScreenToolbar.bind(this);
        toolbar.toolbarText.setText(title);
        ((TextView) findViewById(R.id.video_title)).setText(title);
    }

    /** Builds the player into view, with this screen listening. */
    protected void buildPlayer(PlayerView view) {
        player = new ExoPlayer.Builder(this).build();
        view.setPlayer(player);
        player.addListener(this);
    }

    /** Releases the player, if there is one. */
    protected void releasePlayer() {
        if (player != null) {
            player.release();
            // Nulling the field lets onPause and a repeated release skip the finished player.
            player = null;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // The error is logged in full, but the user sees only the generic message.
        Logger2.logError(error);
        Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
