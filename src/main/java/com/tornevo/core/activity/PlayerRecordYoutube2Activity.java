/*
 * Plays one recorded class from YouTube, using the record VideoRecordViewModel holds as selected;
 * without one, the screen closes at once. onCreate binds the LessonBinding views, fills in the
 * title, date and thumbnail, and wires the quiz, comments, full-screen, send and speed controls.
 * It shows a download button per quality only when the record's save flag is "1". The
 * YouTubePlayerView follows the lifecycle, and once its player is ready it loads the video id
 * parsed from the file link. The back key and comment taps reuse the same click listener cases as
 * the buttons.
 */
package com.tornevo.core.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.RecordedCommentAdapter;
import app.async.SwitchRunnable;
import app.listeners.MultiCallbackHandler;
import app.listeners.PlayerRecordClickListener;
import app.ui.binding.LessonBinding;
import app.ui.binding.ToolbarBinding;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

/**
 * Plays a recorded YouTube class (the record kept in SELECTED_RECORD_VIDEO) in the YouTube player,
 * with its quiz, comments, speed menu, full screen and downloads.
 */
public class PlayerRecordYoutube2Activity extends VideoPlayerActivity implements RecordedCommentAdapter.CommentListener {
    public static final int DEFAULT_CODE = 0;

    /**
     * Only a grant answered under this request code starts the download.
     */
    public final int storagePermissionRequestCode = 10011;
    public LessonBinding binding;
    public AllRecordModel allRecordModel;
    public YouTubePlayer youtubePlayer;
    public boolean isFullscreen;
    /**
     * Becomes true only after onReady found a usable video id and loaded it.
     */
    public boolean playerStarted;
    public boolean canComment = true;
    public String firebaseNode;
    public LoginSessionPrefs loginManager;
    public VideoQuizViewModel videoQuizViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public FirebaseViewModel firebaseViewModel;
    public ArrayList<Map<String, RecordedCommentModel>> localChat = new ArrayList<>();
    public RecordedCommentAdapter commentsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_record_youtube);
        // loginManager is the session the base class already holds, not a new instance.
        loginManager = session;
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        newDownloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        // The record comes from the view model's selection rather than the intent. If it is null,
        // a toast shows and onCreate stops before any view is bound.
        allRecordModel = videoRecordViewModel.getSelectedRecordVideo();
        if (allRecordModel == null) {
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        firebaseNode = allRecordModel.getId();
        // Views are passed by position, so the order must match LessonBinding's constructor; the
        // fifth slot is left null.
        binding = new LessonBinding(findViewById(R.id.j22_key_holder), findViewById(R.id.send_button), findViewById(R.id.j22_root),
                findViewById(R.id.comment_input), null, findViewById(R.id.download_high_quality), findViewById(R.id.download_low_quality),
                findViewById(R.id.j22_container), findViewById(R.id.j22_thumbnail), findViewById(R.id.fullscreen_button),
                findViewById(R.id.j22_actions), findViewById(R.id.quiz_button), findViewById(R.id.j22_spinner),
                findViewById(R.id.video_title), findViewById(R.id.j22_info), findViewById(R.id.video_date),
                ToolbarBinding.bind(findViewById(R.id.toolbar)), findViewById(R.id.youtube_player_view));
        setSupportActionBar(binding.viewModel.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        binding.viewModel.toolbarText.setText(allRecordModel.getTitle());
        binding.titleView.setText(allRecordModel.getTitle());
        binding.subtitleView.setText(AppUtils.nullToEmpty(allRecordModel.getDateAndTime()));
        Glide.with(this).load(allRecordModel.getThumbnail()).into(binding.thumbnail);

        binding.playerContainer.setVisibility(quizVisibility(allRecordModel));
        binding.playerContainer.setOnClickListener(new PlayerRecordClickListener(this, 0));
        findViewById(R.id.comments_button).setOnClickListener(new PlayerRecordClickListener(this, 1));
        ((ImageView) binding.extraImage).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exo_controls_fullscreen_enter));
        ((ImageView) binding.extraImage).setOnClickListener(new PlayerRecordClickListener(this, 2));
        binding.submitButton.setOnClickListener(new com.amplifyframework.devmenu.ClickRouter(this, 23));
        // The spinner starts on whichever index "1x" has in the list of speeds.
        List<String> speeds = AppUtils.getPlaybackSpeeds();
        ((MaterialSpinner) binding.spinner).setItems(speeds);
        ((MaterialSpinner) binding.spinner).setSelectedIndex(speeds.indexOf("1x"));
        ((MaterialSpinner) binding.spinner).setOnItemSelectedListener(new MultiCallbackHandler(speeds, this, 1));

        // Only save flag "1" passes links to bindDownloadButton; any other flag passes null, which
        // hides both download buttons.
        boolean savable = "1".equals(allRecordModel.getSaveFlag());
        bindDownloadButton(binding.extraButton, savable ? allRecordModel.getDownloadLink() : null, VideoDownloadQuality.HIGH_QUALITY);
        bindDownloadButton((TextView) binding.extraButton2, savable ? allRecordModel.getDownloadLink2() : null, VideoDownloadQuality.LOW_QUALITY);

        commentsAdapter = new RecordedCommentAdapter(this);

        YouTubePlayerView playerView = (YouTubePlayerView) binding.playerView;
        getLifecycle().addObserver(playerView);
        playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer player) {
                youtubePlayer = player;
                // A link that yields no video id leaves the player idle with a toast, and
                // playerStarted stays false.
                String videoId = AppUtils.getYoutubeVideoIdFromUrl(allRecordModel.getFileLink());
                if (AppUtils.isNullOrEmpty(videoId)) {
                    Toast.makeText(PlayerRecordYoutube2Activity.this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Playback starts at 0 seconds.
                player.loadVideo(videoId, 0f);
                playerStarted = true;
            }
        });
    }

    /**
     * Hides the button when its quality has no link. Otherwise it sets the click listener and
     * reads the link's content length on a new thread, then hands that length and the quality to
     * SwitchRunnable on the UI thread.
     */
    private void bindDownloadButton(TextView button, String link, VideoDownloadQuality quality) {
        if (AppUtils.isNullOrEmpty(link)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 22));
        new Thread(() -> runOnUiThread(new SwitchRunnable(readContentLength(link), quality, this))).start();
    }

    /** Hands the class's video to the downloads screen, which queues it. */
    public void startDownload() {
        // The first download link wins, and the second is used only when the first is empty; for
        // example, a record with only downloadLink2 queues that one.
        String link = !AppUtils.isNullOrEmpty(allRecordModel.getDownloadLink()) ? allRecordModel.getDownloadLink() : allRecordModel.getDownloadLink2();
        // With neither link, nothing is queued and no message is shown.
        if (AppUtils.isNullOrEmpty(link)) {
            return;
        }
        queueVideoDownload(allRecordModel, allRecordModel.getThumbnail(), link);
    }

    /** Opens the user's downloaded videos. */
    public void loadVideos() {
        openDownloads(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of the first permission under storagePermissionRequestCode retries the
        // download; a denial or an empty result does nothing.
        if (requestCode == storagePermissionRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload();
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, back first leaves full screen through the same listener case as the
        // full-screen button, with no view; only a second back closes the screen.
        if (isFullscreen) {
            new PlayerRecordClickListener(this, 2).onClick(null);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCommentSelected(Map<String, ? extends RecordedCommentModel> map) {
        // Picking a comment runs the same path as the comments button (listener case 1), with no
        // view.
        new PlayerRecordClickListener(this, 1).onClick(null);
    }

    @Override
    public void onDestroy() {
        // binding is null when onCreate stopped early for a missing record, so the player is
        // released only if it was bound.
        if (binding != null) {
            ((YouTubePlayerView) binding.playerView).release();
        }
        super.onDestroy();
    }
}
