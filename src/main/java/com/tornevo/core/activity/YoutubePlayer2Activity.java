/*
 * Shows one YouTube video with a speed menu, a share button and a full-screen toggle. onCreate
 * reads the id from the intent, falling back to the link, and the title. It binds the views and
 * registers the player view with the lifecycle and with two listeners; the second one stores the
 * ready player in youtubePlayer. Full screen takes the single player view out of playerHolder,
 * hands it to fullscreenListener and later puts it back, with isFullscreen guarding both ways so
 * repeated calls do nothing. A back press leaves full screen first, and onDestroy releases the
 * player view.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.DispatchAction;
import app.listeners.ActionClickListener3;
import app.listeners.PaymentActivity;
import app.listeners.YoutubeFullscreenListener;
import app.listeners.YoutubePlayerInitListener;
import app.ui.binding.ActivityYoutubePlayer2Binding;
import app.ui.binding.ToolbarBinding;
import app.ui2.AppUtils;

/**
 * Plays a YouTube video (intent extras "videoId" or "url", the id or link, and "title") with a
 * speed menu, sharing and full screen.
 */
public class YoutubePlayer2Activity extends PaymentActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int FLAGS = 0;

    public ActivityYoutubePlayer2Binding binding;
    /** The player, once ready (also read as youtubePlayer by the speed menu). */
    public YouTubePlayer youTubePlayer;
    public YouTubePlayer youtubePlayer;
    public String videoId;
    public String title;
    public boolean isFullscreen;
    public YoutubeFullscreenListener fullscreenListener;
    public FrameLayout playerHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player2);
        // The views are looked up only after setContentView, because before it findViewById finds
        // nothing and the binding would hold nulls.
        binding = new ActivityYoutubePlayer2Binding(findViewById(R.id.j22_root), findViewById(R.id.youtube_player_view),
                findViewById(R.id.header_layout), findViewById(R.id.details_layout), findViewById(R.id.j22_list),
                findViewById(R.id.fullscreen_container));
        ToolbarBinding toolbar = ScreenToolbar.bind(this);
        videoId = getIntent().getStringExtra("videoId");
        // A non-empty "videoId" extra wins; otherwise the "url" extra is used, passed through
        // nullToEmpty.
        if (AppUtils.isNullOrEmpty(videoId)) {
            videoId = AppUtils.nullToEmpty(getIntent().getStringExtra("url"));
        }
        title = AppUtils.nullToEmpty(getIntent().getStringExtra("title"));
        toolbar.toolbarText.setText(title);
        ((TextView) findViewById(R.id.video_title)).setText(title);
        playerHolder = findViewById(R.id.j22_player_holder);

        YouTubePlayerView playerView = (YouTubePlayerView) binding.youtubePlayerView;
        // As a lifecycle observer the player view follows the activity's lifecycle; onDestroy
        // still releases it explicitly.
        getLifecycle().addObserver(playerView);
        playerView.addYouTubePlayerListener(new YoutubePlayerInitListener(this));
        // youtubePlayer stays null until onReady fires, so any code that reads it, such as the
        // speed menu, must allow for a null player.
        playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer player) {
                youtubePlayer = player;
            }
        });

        // Index 1 ("1.0x") is preselected so the menu starts at normal speed; the same list goes
        // to DispatchAction, so labels and selection indexes line up.
        List<String> speeds = new ArrayList<>(Arrays.asList("0.5x", "1.0x", "1.5x", "2.0x"));
        MaterialSpinner spinner = findViewById(R.id.j22_spinner);
        spinner.setItems(speeds);
        spinner.setSelectedIndex(1);
        spinner.setOnItemSelectedListener(new DispatchAction(speeds, this, 7));
        findViewById(R.id.share_button).setOnClickListener(new ActionClickListener3(this, 2));

        fullscreenListener = new YoutubeFullscreenListener(this);
        ImageView fullscreenButton = findViewById(R.id.fullscreen_button);
        fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_controls_fullscreen_enter));
        fullscreenButton.setOnClickListener(view -> enterFullscreen());
    }

    /** The player moves to the full-screen container. */
    public void enterFullscreen() {
        // When already in full screen, returning here keeps the view from being removed and handed
        // over a second time.
        if (isFullscreen) {
            return;
        }
        View playerView = (View) binding.youtubePlayerView;
        // The view must leave playerHolder first, since a view can have only one parent before it
        // is added elsewhere.
        playerHolder.removeView(playerView);
        // The callback returns kotlin.Unit.INSTANCE because it implements a Kotlin function type;
        // its only job is to call exitFullscreen.
        fullscreenListener.b(playerView, () -> {
            exitFullscreen();
            return kotlin.Unit.INSTANCE;
        });
        playerView.setVisibility(View.VISIBLE);
        // MATCH_PARENT lets the player fill its new container; exitFullscreen sets the height back
        // to WRAP_CONTENT.
        playerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /** The player goes back under the header. */
    public void exitFullscreen() {
        if (!isFullscreen) {
            return;
        }
        View playerView = (View) binding.youtubePlayerView;
        fullscreenListener.a();
        // The view is re-added only when it has no parent, because adding a view that already has
        // a parent throws.
        if (playerView.getParent() == null) {
            playerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            playerHolder.addView(playerView);
        }
    }

    @Override
    public void onBackPressed() {
        // While in full screen, back only leaves full screen and the activity stays open.
        if (isFullscreen) {
            exitFullscreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // binding is null if onCreate failed before assigning it, so the check avoids a crash
        // while the activity is destroyed.
        if (binding != null) {
            ((YouTubePlayerView) binding.youtubePlayerView).release();
        }
        super.onDestroy();
    }
}
