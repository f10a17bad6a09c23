/*
 * Plays one video through the player setup inherited from ExoPlayerActivity. onCreate wraps the
 * layout's views in a VideoItemBinding and checks the "model" extra. It then starts the player and
 * fills the speed menu, whose choices go to DispatchAction. The full-screen button is handled
 * through ClickDispatcher, and playback errors only show a message.
 */
package com.tornevo.core.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.CustomExoPlayerBundle;

import java.util.List;

import app.callback.DispatchAction;
import app.listeners.ClickDispatcher;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.VideoItemBinding;
import app.ui2.AppUtils;

/**
 * Plays a solution video from its URL (intent extra "model", a CustomExoPlayerBundle of URL and
 * title) with a speed menu and a full-screen toggle.
 */
public class CustomExoPlayerActivity extends ExoPlayerActivity {
    public static final int FLAGS = 0;
    public static final int INITIAL_STATE = 0;

    /** container: root, viewButton: the PlayerView, thumbnail: the player's frame, title, description: the speed menu. */
    public VideoItemBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_exo_player);
        // The casts below on button, title, viewButton and description depend on which constructor
        // argument fills which field, so reordering these arguments makes them fail with
        // ClassCastException.
        binding = new VideoItemBinding(
                (LinearLayout) findViewById(R.id.video_view_layout).getParent(),
                (MaterialSpinner) findViewById(R.id.speed_spinner),
                (TextView) findViewById(R.id.video_title),
                ToolbarBinding.bind(findViewById(R.id.toolbar)),
                (PlayerView) findViewById(R.id.player_view),
                (LinearLayout) findViewById(R.id.video_view_layout));
        ToolbarBinding toolbar = (ToolbarBinding) binding.button;
        setSupportActionBar(toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar title is blanked so that only the toolbar's own text view shows the
            // video title.
            getSupportActionBar().setTitle("");
        }
        CustomExoPlayerBundle bundle = (CustomExoPlayerBundle) getIntent().getSerializableExtra("model");
        // A missing bundle or URL shows an error and closes the screen; the return keeps the
        // player from starting.
        if (bundle == null || AppUtils.isNullOrEmpty(bundle.getUrl())) {
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        toolbar.toolbarText.setText(bundle.getTitle());
        ((TextView) binding.title).setText(bundle.getTitle());

        fullScreenBtn = findViewById(R.id.fullscreen_button);
        // The button starts with the enter-full-screen icon.
        fullScreenBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_controls_fullscreen_enter));
        fullScreenBtn.setOnClickListener(new ClickDispatcher(this, 9));

        startPlayer((PlayerView) binding.viewButton, MediaItem.fromUri(Uri.parse(bundle.getUrl())));

        List<String> speeds = AppUtils.getPlaybackSpeeds();
        MaterialSpinner spinner = (MaterialSpinner) binding.description;
        spinner.setItems(speeds);
        // Preselects the entry labelled exactly "1x"; indexOf gives -1 if the list has no such
        // label.
        spinner.setSelectedIndex(speeds.indexOf("1x"));
        spinner.setOnItemSelectedListener(new DispatchAction(speeds, this, 1));
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Only a message is shown, and the activity stays open.
        Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
    }
}
