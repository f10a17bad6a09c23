/*
 * Plays a local file through ExoPlayerActivity: once the path is checked, it sets up the toolbar,
 * an e-mail watermark and the full-screen button, then posts the player start so it runs after the
 * current layout pass. The inherited player is copied into exoPlayer at the first state change,
 * and that copy is cleared on destroy.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayer;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.ClickHandler;
import app.ui.binding.ActivityLayoutBinding;
import app.ui.binding.EmailWatermarkBinding;
import app.ui.binding.ToolbarBinding;
import app.ui2.AppUtils;

/**
 * Plays a video file of this device (intent extra "path"; "title" for the toolbar) with a speed
 * menu and a full-screen toggle.
 */
public class Exo2Activity extends ExoPlayerActivity {
    public ActivityLayoutBinding binding;
    /** The same player, for the speed menu. */
    public ExoPlayer exoPlayer;
    public String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLayoutBinding.inflateExo(getLayoutInflater());
        // The root layout is reached through the binding's thirdText field.
        setContentView((View) binding.thirdText);
        path = getIntent().getStringExtra("path");
        // A missing or empty path closes the screen with a toast, and the return means no player
        // is ever built.
        if (AppUtils.isNullOrEmpty(path)) {
            Toast.makeText(this, R.string.download_file_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ToolbarBinding toolbar = (ToolbarBinding) binding.toolbarBinding;
        setSupportActionBar(toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar's own title is cleared because the toolbar's text view shows the
            // title instead.
            getSupportActionBar().setTitle("");
        }
        toolbar.toolbarText.setText(getIntent().getStringExtra("title"));
        ((EmailWatermarkBinding) binding.extraBinding).emailWatermarkView.setText(session.getEmail());

        addFullScreenButton((RelativeLayout) binding.thirdText, new ClickHandler(this, 10));

        // The player is built and started once the view is laid out.
        new Handler(Looper.getMainLooper()).post(new androidx.activity.c_2(this, 7));
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (exoPlayer == null && player != null) {
            // Taken at the first state change after the inherited player exists; later changes
            // keep this first reference.
            exoPlayer = player;
        }
    }

    @Override
    public void onDestroy() {
        // The copy is cleared only when a player was made; super.onDestroy runs last either way.
        if (player != null) {
            exoPlayer = null;
        }
        super.onDestroy();
    }
}
