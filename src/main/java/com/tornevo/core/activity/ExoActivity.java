/*
 * Plays a downloaded file, checking first that the model, its path and the file are all present.
 * For a download marked as encrypted, writeDefaultHeader is called on the file before the player
 * starts, and its result decides whether onDestroy calls it once more after releasing the player.
 * The speed menu is filled from AppUtils and starts on "1x".
 */
package com.tornevo.core.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.NewDownloadModel;

import java.io.File;
import java.util.List;

import app.callback.DispatchAction;
import app.listeners.ClickDispatcher;
import app.ui.binding.ActivityLayoutBinding;
import app.ui.binding.EmailWatermarkBinding;
import app.ui.binding.ToolbarBinding;
import app.ui2.AppUtils;
import app.ui2.FileHeaderWriter;

/**
 * Plays a downloaded video (intent extra "model", a NewDownloadModel) from its file, with a speed
 * menu and a full-screen toggle. An encrypted download has its header restored while it plays and
 * scrambled again when the screen closes.
 */
public class ExoActivity extends ExoPlayerActivity {
    public static final int FLAGS = 0;

    public ActivityLayoutBinding binding;
    public NewDownloadModel model;
    /** True while the file's header is restored for playback. */
    public boolean headerRestored;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLayoutBinding.inflateExo(getLayoutInflater());
        setContentView((View) binding.thirdText);
        model = (NewDownloadModel) getIntent().getSerializableExtra("model");
        // A null model, an empty path or a file gone from disk closes the screen before any setup,
        // so onDestroy then finds headerRestored false and makes no header call.
        if (model == null || AppUtils.isNullOrEmpty(model.getSavedPath()) || !new File(model.getSavedPath()).exists()) {
            Toast.makeText(this, R.string.download_file_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ToolbarBinding toolbar = (ToolbarBinding) binding.toolbarBinding;
        setSupportActionBar(toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        toolbar.toolbarText.setText(model.getName());
        ((EmailWatermarkBinding) binding.extraBinding).emailWatermarkView.setText(session.getEmail());

        addFullScreenButton((RelativeLayout) binding.thirdText, new ClickDispatcher(this, 10));

        // Only a download marked "1" gets the header call; the result is kept so the call on
        // destroy happens only if this one succeeded.
        if ("1".equals(model.getEncryption())) {
            headerRestored = FileHeaderWriter.getInstance().writeDefaultHeader(model.getSavedPath());
        }
        // The header call comes before the player starts, so playback reads the file after the
        // write.
        startPlayer((PlayerView) binding.listOrPlayer, MediaItem.fromUri(Uri.fromFile(new File(model.getSavedPath()))));

        List<String> speeds = AppUtils.getPlaybackSpeeds();
        MaterialSpinner spinner = (MaterialSpinner) binding.auxLayout;
        spinner.setItems(speeds);
        // The menu starts on the "1x" label; DispatchAction is given the same list the menu shows.
        spinner.setSelectedIndex(speeds.indexOf("1x"));
        spinner.setOnItemSelectedListener(new DispatchAction(this, speeds, 2));
    }

    @Override
    public void onDestroy() {
        // The player is released before the header call, so playback has stopped when the file is
        // written again.
        releasePlayer();
        if (headerRestored) {
            FileHeaderWriter.getInstance().writeDefaultHeader(model.getSavedPath());
            // Cleared after the write so the flag matches the file's state.
            headerRestored = false;
        }
        super.onDestroy();
    }
}
