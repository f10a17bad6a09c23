/*
 * Plays one recorded class in an embedded YouTube player and drives it with custom controls.
 * onCreate reads the selected record from VideoRecordViewModel and closes the screen if there is
 * none. It then derives the video id, binds the views, wires the listeners and attaches the player
 * fragment. P2 receives the player, stores it in three fields, registers this activity for
 * playback events, cues the video and plays it. Q2 and m start and stop a progress runnable on the
 * main-thread handler, and h2 and updateTimeParts keep the seek bar and clock current. Downloads
 * retried after a storage-permission grant are routed by downloadType.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.android.youtube.player.a_2;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.Map;

import app.adapter.RecordedCommentAdapter;
import app.async.SwitchRunnable;
import app.listeners.CoreYoutubeClickListener;
import app.listeners.PlayerProgressRunnable;
import app.listeners.YoutubeControlClickListener;
import app.listeners.YoutubeFullscreenClickListener;
import app.listeners.YoutubeSeekClickListener;
import app.ui.binding.ToolbarBinding;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;
import app.ui2.PlayerKeyHolder;

/**
 * Plays a recorded YouTube class (the record kept in SELECTED_RECORD_VIDEO) with the app's own
 * controls: play, pause, five-second jumps, a seek bar, full screen. Below the player are the
 * class's quiz, its PDF and video downloads and its comments.
 */
public class CoreYoutubePlayer2Activity extends VideoPlayerActivity implements a_2.b_2, a_2.c_2,
        RecordedCommentAdapter.CommentListener {
    /**
     * onRequestPermissionsResult reacts only to this request code.
     */
    private static final int STORAGE_REQUEST = 10011;

    public CoreViews binding;
    /**
     * All three player fields are set together in P2 and stay null until then, which is why the
     * seek listener and h2 check for null.
     */
    public a_2 youtubePlayer;
    /** The same player, under the names its listeners use. */
    public a_2 youTubePlayer;
    public a_2 player;
    public View youtubePlayerView;
    public View headerLayout;
    public View playerControlsLayout;
    public View playerBackgroundLayout;
    public View fullScreenControls;
    public ImageView playButton;
    public ImageView pauseButton;
    public ImageView forwardButton;
    public ImageView rewindButton;
    public ImageView fullScreenIcon;
    public ImageView exitFullScreenIcon;
    public ImageView enterFullScreenButton;
    public ImageView exitFullScreenButton;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public TextView timeText;
    public SeekBar seekBar;
    /**
     * progressRunnable is posted here by Q2 and removed by m and onDestroy.
     */
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    public PlayerProgressRunnable progressRunnable;
    /**
     * updateTimeParts rewrites these parts; the defaults read as 0:00:00.
     */
    public String hours = "0";
    public String minutes = "00";
    public String seconds = "00";
    /** False once the user touched a control; the controls then stay shown. */
    public boolean stateFlag = true;
    public boolean isFullScreen;
    /** Which download the storage permission was asked for ("1" video, "2" attachment). */
    public String downloadType = "";

    public AllRecordModel recordModel;
    /**
     * currentVideo is the same record as recordModel; the comments screen takes its title from it.
     */
    public AllRecordModel currentVideo;
    public String videoKey;
    public LoginSessionPrefs loginManager;
    /** Tells whether the user may comment. */
    public VideoRecordViewModel userInfo;
    public VideoQuizViewModel videoQuizViewModel;
    public FirebaseViewModel firebaseViewModel;
    public boolean canComment = true;
    /**
     * commentNode is the record's id.
     */
    public String commentNode;
    public ArrayList<Map<String, RecordedCommentModel>> comments = new ArrayList<>();
    public RecordedCommentAdapter commentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core_youtube_player);
        loginManager = session;
        userInfo = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        newDownloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        // With no selected record, the screen shows a toast and returns before any line that
        // dereferences recordModel.
        recordModel = userInfo.getSelectedRecordVideo();
        if (recordModel == null) {
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        currentVideo = recordModel;
        // The id extracted from the file link is what P2 cues.
        videoKey = AppUtils.getYoutubeVideoIdFromUrl(recordModel.getFileLink());
        commentNode = recordModel.getId();

        ToolbarBinding toolbar = ScreenToolbar.bind(this);
        toolbar.toolbarText.setText(recordModel.getTitle());
        ((TextView) findViewById(R.id.video_title)).setText(recordModel.getTitle());
        // binding must exist before bindControls, which reads its two download buttons.
        binding = new CoreViews(findViewById(R.id.comment_input), findViewById(R.id.details_layout),
                findViewById(R.id.download_high_quality), findViewById(R.id.download_low_quality), findViewById(R.id.player_container));
        youtubePlayerView = findViewById(R.id.youtube_player_view);
        headerLayout = findViewById(R.id.header_layout);
        playerControlsLayout = findViewById(R.id.player_controls_layout);
        playerBackgroundLayout = findViewById(R.id.player_background_layout);
        fullScreenControls = findViewById(R.id.full_screen_controls);
        playButton = findViewById(R.id.play_button);
        pauseButton = findViewById(R.id.pause_button);
        forwardButton = findViewById(R.id.forward_button);
        rewindButton = findViewById(R.id.rewind_button);
        fullScreenIcon = findViewById(R.id.fullscreen_icon);
        exitFullScreenIcon = findViewById(R.id.exit_fullscreen_icon);
        enterFullScreenButton = findViewById(R.id.enter_fullscreen_button);
        exitFullScreenButton = findViewById(R.id.exit_fullscreen_button);
        currentTimeText = findViewById(R.id.current_time_text);
        totalTimeText = findViewById(R.id.total_time_text);
        timeText = findViewById(R.id.time_text);
        seekBar = findViewById(R.id.seek_bar);
        // Both calls come after every findViewById above, because they dereference those fields.
        setControlIcons();
        bindControls();

        commentAdapter = new RecordedCommentAdapter(this);
        bindCommentsList(commentAdapter);

        YouTubePlayerSupportFragmentX fragment = new YouTubePlayerSupportFragmentX();
        // commitNow attaches the fragment synchronously, so it is in place before the next line
        // uses it.
        getSupportFragmentManager().beginTransaction().replace(R.id.youtube_player_view, fragment).commitNow();
        fragment.T(PlayerKeyHolder.API_KEY, this);
        // The runnable is created here and later posted by Q2 on each play event.
        progressRunnable = new PlayerProgressRunnable(this);
    }

    private void setControlIcons() {
        playButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ayp_ic_play_36dp));
        pauseButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ayp_ic_pause_36dp));
        forwardButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_forward_5_white_36dp));
        rewindButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_replay_5_white_36dp));
        fullScreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_controls_fullscreen_enter));
        exitFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_icon_fullscreen_exit));
        enterFullScreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_controls_fullscreen_enter));
        exitFullScreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_icon_fullscreen_exit));
    }

    /**
     * Wires every control to its listener. Quiz visibility comes from quizVisibility, the
     * attachment button is hidden when there is no PDF link, and the download buttons depend on
     * the record's save flag.
     */
    private void bindControls() {
        playButton.setOnClickListener(new YoutubeControlClickListener(this, 3));
        pauseButton.setOnClickListener(new YoutubeFullscreenClickListener(this, 3));
        forwardButton.setOnClickListener(new YoutubeSeekClickListener(this, 2));
        rewindButton.setOnClickListener(new CoreYoutubeClickListener(this, 2));
        fullScreenIcon.setOnClickListener(new YoutubeFullscreenClickListener(this, 0));
        exitFullScreenIcon.setOnClickListener(new YoutubeFullscreenClickListener(this, 1));
        enterFullScreenButton.setOnClickListener(new YoutubeControlClickListener(this, 0));
        exitFullScreenButton.setOnClickListener(new YoutubeFullscreenClickListener(this, 1));
        findViewById(R.id.touch_layer).setOnClickListener(new YoutubeSeekClickListener(this, 0));
        playerControlsLayout.setOnClickListener(new YoutubeSeekClickListener(this, 1));
        View quiz = findViewById(R.id.quiz_button);
        quiz.setVisibility(quizVisibility(recordModel));
        quiz.setOnClickListener(new CoreYoutubeClickListener(this, 1));
        findViewById(R.id.comments_button).setOnClickListener(new YoutubeControlClickListener(this, 1));
        View attachment = findViewById(R.id.attachment_button);
        attachment.setVisibility(AppUtils.isNullOrEmpty(recordModel.getPdfLink()) ? View.GONE : View.VISIBLE);
        attachment.setOnClickListener(new YoutubeFullscreenClickListener(this, 2));
        findViewById(R.id.send_button).setOnClickListener(new CoreYoutubeClickListener(this, 0));
        // With a save flag of "1", the two download links are passed on; with any other value both
        // buttons get null, and bindDownloadButton hides them.
        boolean savable = "1".equals(recordModel.getSaveFlag());
        bindDownloadButton((Button) binding.highQualityButton, savable ? recordModel.getDownloadLink() : null, VideoDownloadQuality.HIGH_QUALITY);
        bindDownloadButton((Button) binding.lowQualityButton, savable ? recordModel.getDownloadLink2() : null, VideoDownloadQuality.LOW_QUALITY);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The fromUser check keeps h2's own setProgress calls from being sent back to the
                // player. The bar counts seconds, so progress 90 becomes 90000.
                if (fromUser && player != null) {
                    ((com.google.android.youtube.player.internal.k_2) player).d(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * An empty or null link hides the button. Otherwise the link is kept in the button's tag, and
     * the size lookup is started.
     */
    private void bindDownloadButton(Button button, String link, VideoDownloadQuality quality) {
        if (AppUtils.isNullOrEmpty(link)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setOnClickListener(new YoutubeControlClickListener(this, 2));
        button.setTag(link);
        // readContentLength runs on a new background thread, and only the SwitchRunnable built
        // from its result runs on the UI thread, where views may be changed.
        new Thread(() -> runOnUiThread(new SwitchRunnable(this, readContentLength(link), quality, 1))).start();
    }

    // The player

    @Override
    public void P2(a_2.f_2 provider, a_2 player) {
        youtubePlayer = player;
        youTubePlayer = player;
        this.player = player;
        // Registering this activity makes it receive the playback callbacks below.
        player.setPlaybackEventListener(this);
        player.cueVideo(videoKey);
        player.play();
    }

    @Override
    public void h5(a_2.f_2 provider, YouTubeInitializationResult result) {
        // Initialization failure only shows a toast; the screen stays open without a player.
        Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
    }

    /** Playing: the clock runs. */
    @Override
    public void Q2() {
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.VISIBLE);
        // Removing the runnable before posting it means repeated play events never leave two ticks
        // queued at once.
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.post(progressRunnable);
    }

    /** Paused: the clock stops. */
    @Override
    public void m() {
        pauseButton.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void e0() {
        // This event is handled exactly like a pause.
        m();
    }

    @Override
    public void N3() {
    }

    @Override
    public void h2() {
        if (player != null) {
            // The player value is divided by 1000 to match the bar's seconds, so 125400 becomes
            // 125.
            int position = ((com.google.android.youtube.player.internal.k_2) player).a() / 1000;
            seekBar.setProgress(position);
        }
    }

    /** Splits a position in seconds into the hours, minutes and seconds shown. */
    public void updateTimeParts(int totalSeconds) {
        // For 3725 seconds the parts are "1", "02" and "05", shown as 1:02:05. For 125 seconds the
        // hours part is "0", so only 02:05 is shown.
        hours = String.valueOf(totalSeconds / 3600);
        minutes = String.format("%02d", (totalSeconds % 3600) / 60);
        seconds = String.format("%02d", totalSeconds % 60);
        currentTimeText.setText("0".equals(hours) ? minutes + ":" + seconds : hours + ":" + minutes + ":" + seconds);
        // The max is raised only when the position passes it, and then to 60 beyond it. At 125
        // seconds with max 100, the new max is 185, so the max is not reset on every tick.
        if (seekBar.getMax() < totalSeconds) {
            seekBar.setMax(totalSeconds + 60);
        }
    }

    /** A tap on the picture shows the controls. */
    public void onFirstControlClick() {
        playerControlsLayout.setVisibility(View.VISIBLE);
        // The enter-full-screen button stays hidden while already in full screen.
        enterFullScreenButton.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
    }

    /** A tap on the controls' bar hides them until the next tap on the picture. */
    public void onSecondControlClick() {
        playerControlsLayout.setVisibility(View.GONE);
    }

    /** Back to the portrait layout. */
    public void exitFullScreen() {
        // Restores the portrait layout: action bar, system UI, orientation, player height, control
        // colours and icons. It does not reset isFullScreen, so callers must clear that flag
        // themselves.
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
        // Passing 0 clears every system UI visibility flag that was set before.
        getWindow().getDecorView().setSystemUiVisibility(0);
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup.LayoutParams params = binding.playerContainer.getLayoutParams();
        params.height = getResources().getDimensionPixelSize(R.dimen.potrairtsize2);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.playerContainer.requestLayout();
        youtubePlayerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        playerControlsLayout.setBackground(null);
        currentTimeText.setTextColor(getResources().getColor(R.color.black));
        totalTimeText.setTextColor(getResources().getColor(R.color.black));
        fullScreenIcon.setVisibility(View.VISIBLE);
        exitFullScreenIcon.setVisibility(View.GONE);
        enterFullScreenButton.setVisibility(View.VISIBLE);
        exitFullScreenButton.setVisibility(View.GONE);
        fullScreenControls.setVisibility(View.GONE);
        headerLayout.setVisibility(View.VISIBLE);
        binding.detailsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back only leaves full screen; a second Back closes the screen.
        if (isFullScreen) {
            isFullScreen = false;
            exitFullScreen();
            return;
        }
        super.onBackPressed();
    }

    // Downloads

    /** Hands the class's video (the first download link) to the downloads screen. */
    public void downloadVideo() {
        // The first link wins. If it is null or empty, the second is used, and if both are empty
        // nothing is queued.
        String link = !AppUtils.isNullOrEmpty(recordModel.getDownloadLink()) ? recordModel.getDownloadLink() : recordModel.getDownloadLink2();
        if (AppUtils.isNullOrEmpty(link)) {
            return;
        }
        queueVideoDownload(recordModel, recordModel.getThumbnail(), link);
    }

    /** Hands the class's PDF to the downloads screen. */
    public void downloadAttachment() {
        String link = recordModel.getPdfLink();
        if (AppUtils.isNullOrEmpty(link)) {
            return;
        }
        // With no selected course, the course id is passed as "" and null is handed to
        // getCourseDescription.
        CourseModel course = courseViewModel.getSelectedCourseModel();
        newDownloadViewModel.setLatestPdfDownloadModel(new NewDownloadModel("0", recordModel.getTitle(), "", link,
                AppUtils.getDownloadPath(loginManager.getUserId(), this), "pdf", "0", recordModel.getSaveFlag(),
                AppUtils.getCourseDescription(course), course == null ? "" : course.getId(), "-1"));
        openDownloads(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or a downloadType other than "1" or "2", does nothing.
        if (requestCode == STORAGE_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if ("1".equals(downloadType)) {
                downloadVideo();
            } else if ("2".equals(downloadType)) {
                downloadAttachment();
            }
        }
    }

    // Comments

    @Override
    public void onCommentSelected(Map<String, ? extends RecordedCommentModel> map) {
        // Whichever comment was picked, the comments screen opens for the whole video, receiving
        // only its title and videoKey.
        Intent intent = new Intent(this, AllCommentsActivity.class);
        intent.putExtra("title", currentVideo.getTitle());
        intent.putExtra("key", videoKey);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Passing null drops every pending tick, so the progress runnable cannot touch views after
        // destroy.
        progressHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The comment field, the details below the player, the two download buttons and the player's frame. */
    public static final class CoreViews {
        public final EditText commentInput;
        public final View detailsLayout;
        public final TextView highQualityButton;
        public final TextView lowQualityButton;
        public final View playerContainer;

        public CoreViews(EditText commentInput, View detailsLayout, TextView highQualityButton, TextView lowQualityButton, View playerContainer) {
            this.commentInput = commentInput;
            this.detailsLayout = detailsLayout;
            this.highQualityButton = highQualityButton;
            this.lowQualityButton = lowQualityButton;
            this.playerContainer = playerContainer;
        }
    }
}
