/*
 * Plays the answer video of one instant-doubt question. onCreate binds the views, builds an
 * ExoPlayer and attaches it to the PlayerView, fills the speed spinner and asks
 * InstantDoubtsViewModel for the answer. The view model answers through the InstantDoubtsView
 * callbacks: showDoubtAnswer loads and starts the video, and showDoubtStatus fills a message line.
 * The player lives from onCreate to onDestroy; it is paused in onPause and released on destroy.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.InstantDoubtsAnswerModel;
import com.tornevo.core.model.InstantDoubtsData;
import com.tornevo.core.viewmodel.InstantDoubtsViewModel;

import java.util.Arrays;
import java.util.List;

import app.listeners.CallbackDispatcher;
import app.listeners.PaymentActivity;
import app.ui.callback.InstantDoubtsView;
import app.ui2.AppUtils;

/**
 * The answer video of a matched instant-doubt question (extra "questionId"; "title" is the
 * question's text), with playback speed and full screen.
 */
public class InstantDoubtsAnswerActivity extends PaymentActivity implements InstantDoubtsView {
    public static final int SCREEN_ID = 0;

    /** The views of the screen. */
    public static final class Binding {
        public final PlayerView playerView;
        public final MaterialSpinner speed;
        public final TextView questionText;
        public final TextView answerStatus;

        Binding(View root) {
            this.playerView = root.findViewById(R.id.j43_player_view);
            this.speed = root.findViewById(R.id.j43_speed);
            this.questionText = root.findViewById(R.id.j43_question_text);
            this.answerStatus = root.findViewById(R.id.j43_answer_status);
        }
    }

    public Binding binding;
    public InstantDoubtsViewModel viewModel;
    public ExoPlayer player;
    public ImageView fullScreenButton;
    public boolean isFullScreen;
    /**
     * The same list fills the spinner and is handed to the spinner's CallbackDispatcher, so both
     * see the same entries in the same order.
     */
    public final List<String> speedList = Arrays.asList("0.5x", "0.75x", "1x", "1.25x", "1.5x", "2x");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.j43_activity_instant_doubt_answer, null, false);
        setContentView(root);
        binding = new Binding(root);
        Toolbar toolbar = root.findViewById(R.id.j43_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.j43_answer);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.questionText.setText(getIntent().getStringExtra("title"));
        // Built before the answer is requested, because showDoubtAnswer uses player without a null
        // check.
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        binding.speed.setItems(speedList);
        // Starts on "1x" (index 2), which matches the player's default playback rate.
        binding.speed.setSelectedIndex(speedList.indexOf("1x"));
        binding.speed.setOnItemSelectedListener(new CallbackDispatcher(speedList, this, 0));
        fullScreenButton = root.findViewById(R.id.j43_fullscreen);
        fullScreenButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 12));

        viewModel = new ViewModelProvider(this).get(InstantDoubtsViewModel.class);
        // The asked question's own id is not known here, so only the matched one is sent.
        viewModel.getDoubtAnswer(this, "", getIntent().getStringExtra("questionId"));
    }

    /** The action bar that full screen hides and shows. */
    public ActionBar getActionBarCompat() {
        return getSupportActionBar();
    }

    @Override
    public void showDoubtAnswer(InstantDoubtsAnswerModel answer) {
        // An answer without a video shows the "no answer video" text in the status line, and the
        // player stays empty.
        if (AppUtils.isNullOrEmpty(answer.getAnswerVideo())) {
            showDoubtStatus(false, "", getString(R.string.j43_no_answer_video));
            return;
        }
        // setMediaItem replaces whatever was loaded. prepare then starts loading, and
        // setPlayWhenReady(true) makes playback begin as soon as enough is buffered.
        player.setMediaItem(MediaItem.fromUri(answer.getAnswerVideo()));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public void showDoubtStatus(boolean resolved, String status, String message) {
        binding.answerStatus.setText(message);
        // A null or empty message hides the status line altogether.
        binding.answerStatus.setVisibility(AppUtils.isNullOrEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDoubtData(InstantDoubtsData data) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback while the screen is in the background. Nothing resumes it when the user
        // returns, so the video stays paused.
        player.pause();
    }

    @Override
    public void onDestroy() {
        // Frees the player's resources before the activity goes away; player must not be used
        // after this.
        player.release();
        super.onDestroy();
    }
}
