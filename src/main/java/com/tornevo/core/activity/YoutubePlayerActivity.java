/*
 * Plays the video at the intent's "url" in one of two players, chosen once in onCreate by
 * AppUtils.isYoutubeUrl: the embedded YouTube player or an ExoPlayer. Only the chosen view is made
 * visible, and the other player field stays null. That is why onPause and onDestroy null-check
 * both player and youTubePlayerView. The YouTube branch loads the extracted id when the player
 * reports ready, and the ExoPlayer branch prepares the link and starts as soon as it can.
 */
package com.tornevo.core.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.DispatchingClickListener;
import app.listeners.PaymentActivity;
import app.ui.binding.ToolbarBinding;
import app.ui2.AppUtils;

/**
 * Plays a video (intent extras "url" and "title"): a YouTube link in the YouTube player, any other
 * link in the app's player; the video can be shared.
 */
public class YoutubePlayerActivity extends PaymentActivity {

    public boolean isYoutube;
    public String videoId;
    public String videoTitle;
    public String videoUrl;
    public ExoPlayer player;
    public YouTubePlayerView youTubePlayerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        ToolbarBinding toolbar = ScreenToolbar.bind(this);
        videoUrl = AppUtils.nullToEmpty(getIntent().getStringExtra("url"));
        videoTitle = AppUtils.nullToEmpty(getIntent().getStringExtra("title"));
        toolbar.toolbarText.setText(videoTitle);
        ((TextView) findViewById(R.id.video_title)).setText(videoTitle);
        findViewById(R.id.share_button).setOnClickListener(new DispatchingClickListener(this, 6));
        // For example, a link judged to be YouTube sets only videoId and youTubePlayerView, and
        // player stays null for the whole life of the screen.
        isYoutube = AppUtils.isYoutubeUrl(videoUrl);
        if (isYoutube) {
            videoId = AppUtils.getYoutubeVideoIdFromUrl(videoUrl);
            youTubePlayerView = findViewById(R.id.youtube_player_view);
            youTubePlayerView.setVisibility(View.VISIBLE);
            getLifecycle().addObserver(youTubePlayerView);
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    // Playback starts at 0 seconds. videoId is set before the listener is added,
                    // so it is already known when onReady runs.
                    youTubePlayer.loadVideo(videoId, 0f);
                }
            });
        } else {
            PlayerView playerView = findViewById(R.id.player_view);
            playerView.setVisibility(View.VISIBLE);
            player = new ExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
            // The media item is set, then prepared, and playWhenReady true makes playback begin
            // once buffering allows.
            player.setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Pausing instead of releasing keeps the prepared media, so the screen can continue
            // from the same point.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            // player is cleared after release so that no later call reaches a released player.
            player.release();
            player = null;
        }
        if (youTubePlayerView != null) {
            youTubePlayerView.release();
        }
        super.onDestroy();
    }
}
