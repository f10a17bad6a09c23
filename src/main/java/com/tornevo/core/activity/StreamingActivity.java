/*
 * Takes the record to play from the intent extras when a "url" extra is present, otherwise from
 * VideoRecordViewModel's selected record, and closes at once if it has neither a current URL nor a
 * download link. onCreate builds the dialogs and buttons and works out the quality list. For a
 * record with a course id it waits for checkVideoViewable before startPlayback, and playUrl then
 * serves every later quality switch. onIsPlayingChanged and onDestroy together measure the time
 * actually spent playing, which goes to postVideoWatchTime with the last position.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CustomQualityModel;
import com.tornevo.core.model.EncryptedRecordModel;
import com.tornevo.core.model.QualityModel;
import com.tornevo.core.model.VideoDownloadQuality;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.adapter.PlayerSettingsAdapter;
import app.adapter.QualityButtonAdapter2;
import app.listeners.CallbackDispatcher;
import app.listeners.DownloadButtonUpdater;
import app.listeners.StreamingClickListener;
import app.listeners.StreamingClickListener2;
import app.listeners.StreamingPlayClickListener;
import app.logging.Logger2;
import app.ui2.AppUtils;

/**
 * Plays a recorded video, audio class or free class: the record kept in SELECTED_RECORD_VIDEO by
 * the screen that opened it. The user's view limit for the video is checked first, and the time
 * watched is reported when the screen goes away. It offers the quality and speed menus, the
 * video's quiz, the web player, the comments and, where the video may be saved, its download.
 */
public class StreamingActivity extends ExoRecordPlayerActivity implements PlayerSettingsAdapter.OptionListener,
        QualityButtonAdapter2.QualityListener {
    public static final int CONSTANT_UNUSED = 0;
    public static final int FLAGS = 0;
    public static final int SCREEN_ID = 0;
    public static final int COMMENTS_REQUEST = 10012;
    /**
     * The only request code onRequestPermissionsResult acts on.
     */
    private static final int STORAGE_REQUEST = 10011;
    /**
     * Request code used by both pickers and handed to showPickedFile.
     */
    private static final int DOCUMENT_REQUEST = 10013;

    public SharedPreferences sharedPreferences;
    public VideoQuizViewModel quizViewModel;
    public VideoRecordViewModel videoRecordViewModel;

    /** The record playing. */
    public AllRecordModel videoModel;
    /** The same record, read for its title. */
    public AllRecordModel currentLecture;
    /**
     * Copied once in onCreate from the record.
     */
    public String videoId;
    /** The DRM quality picked for the web player, when the record is a DRM video. */
    public QualityModel qualityModel;
    /**
     * True only for recording type "3" with a non-empty download_links list; for example, type "3"
     * with an empty list is not played as DRM.
     */
    public boolean useDrmPlayer;
    /**
     * Pairs of quality label and URL for the quality menu: either the saved list or the record's
     * own links.
     */
    public List<CustomQualityModel> videoQualities = new ArrayList<>();
    /** The quality label playing. */
    public String selectedOption = "";
    public boolean isExpanded;
    public boolean streamStarted;
    /** Which picker ("1": documents, "2": storage) the permission request was for. */
    public String actionType = "";
    /**
     * Checked before actionType in onRequestPermissionsResult, so "2" here takes precedence over
     * "1" there.
     */
    public String requestType = "";

    public PlayerView playerView;
    public PlayerViews playerBinding;
    public DownloadViews binding;
    public SettingsViews settingsBinding;
    public OptionViews optionsBinding;
    public ResultViews sortBinding;
    public SpinnerViews spinnerBinding;
    public Dialog settingsDialog;
    public Dialog optionsDialog;
    public Dialog sortDialog;
    public Dialog resultDialog;
    public Dialog downloadDialog;
    public List<String> sortOptions = new ArrayList<>();
    public View detailsLayout;
    public boolean isFolderCourse;

    /** When playback last started (elapsed ms), and the time watched before it. */
    private long playStartedAt;
    /**
     * Sums closed play spans only; a span still open is added in onDestroy.
     */
    private long watchedMillis;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streaming);
        // The inherited preferences under another name.
        sharedPreferences = preferences;
        quizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        newDownloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        // The special classes' recorded rows send the class in the extras; the others select it first.
        videoModel = getIntent().hasExtra("url") ? new AllRecordModel(getIntent().getStringExtra("chat_status"),
                getIntent().getStringExtra("quizTitleId"), "", getIntent().getStringExtra("id"), getIntent().getStringExtra("title"),
                getIntent().getStringExtra("url"), getIntent().getStringExtra("url2"), getIntent().getStringExtra("youtube"))
                : videoRecordViewModel.getSelectedRecordVideo();
        // A record without a current URL still plays from its download link, so only a record with
        // neither is rejected.
        if (videoModel == null || (AppUtils.isNullOrEmpty(videoModel.getCurrentUrl()) && AppUtils.isNullOrEmpty(videoModel.getDownloadLink()))) {
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        currentLecture = videoModel;
        videoId = videoModel.getId();
        // This flag goes both to the view check and to the watch-time report.
        isFolderCourse = AppUtils.getPlaybackFlag(this);

        showVideoTitle(videoModel.getTitle());
        ((TextView) findViewById(R.id.video_date)).setText(AppUtils.nullToEmpty(videoModel.getDateAndTime()));
        ((TextView) findViewById(R.id.watermark_text)).setText(session.getEmail());
        detailsLayout = findViewById(R.id.details_layout);

        playerView = findViewById(R.id.player_view);
        playerBinding = new PlayerViews(findViewById(R.id.settings_button));
        buildDialogs();
        bindButtons();

        useDrmPlayer = "3".equals(videoModel.getRecordingType()) && !AppUtils.isEmptyList(videoModel.getDownload_links());
        if (useDrmPlayer) {
            // With nothing stored under CURRENT_QUALITY, Gson gives null.
            qualityModel = new Gson().fromJson(sharedPreferences.getString("CURRENT_QUALITY", null), QualityModel.class);
        }
        videoQualities = savedQualities();
        // The saved list is replaced by the record's own links when the record asks for it or
        // nothing was saved; for example, with only getDownloadLink set, the menu holds just the
        // high-quality entry.
        if (videoModel.isShowQualities() || videoQualities.isEmpty()) {
            videoQualities = new ArrayList<>();
            if (!AppUtils.isNullOrEmpty(videoModel.getDownloadLink())) {
                videoQualities.add(new CustomQualityModel(getString(R.string.download_high_quality), videoModel.getDownloadLink()));
            }
            if (!AppUtils.isNullOrEmpty(videoModel.getDownloadLink2())) {
                videoQualities.add(new CustomQualityModel(getString(R.string.download_low_quality), videoModel.getDownloadLink2()));
            }
        }

        // The view limit is checked before anything plays.
        if (AppUtils.isNullOrEmpty(videoModel.getCourseId())) {
            // A record without a course id has no limit to check and plays at once.
            startPlayback();
        } else {
            // The answer arrives later; playback begins only if the view is allowed.
            videoRecordViewModel.checkVideoViewable(videoModel, isFolderCourse, (allowed, message) -> {
                // The screen may have closed while waiting, in which case nothing is started or
                // shown.
                if (isFinishing()) {
                    return;
                }
                if (allowed) {
                    startPlayback();
                } else {
                    // The server's message is used when it is given, otherwise the default limit
                    // text.
                    Toast.makeText(this, AppUtils.isNullOrEmpty(message) ? getString(R.string.video_limit_reached) : message,
                            Toast.LENGTH_LONG).show();
                    finish();
                }
            });
        }
    }

    private List<CustomQualityModel> savedQualities() {
        List<CustomQualityModel> list = new Gson().fromJson(sharedPreferences.getString(AppUtils.KEY_QUALITY_LIST, null),
                new TypeToken<List<CustomQualityModel>>() {}.getType());
        // Callers always get a list, empty when nothing was saved.
        return list == null ? new ArrayList<CustomQualityModel>() : list;
    }

    private void startPlayback() {
        // The player must exist first, because playUrl does nothing while player is null.
        buildPlayer(playerView);
        // The same pair is checked in onCreate, so url is non-empty here.
        String url = !AppUtils.isNullOrEmpty(videoModel.getCurrentUrl()) ? videoModel.getCurrentUrl() : videoModel.getDownloadLink();
        // With several matching qualities the last label wins; with none, selectedOption keeps its
        // value.
        for (CustomQualityModel quality : videoQualities) {
            if (url.equals(quality.getUrl())) {
                selectedOption = quality.getQuality();
            }
        }
        playUrl(url);
        // Runs one second after playback is requested.
        new Handler(Looper.getMainLooper()).postDelayed(new app.compat.DelayedAction(this, 13), 1000);
    }

    private void bindButtons() {
        View quiz = findViewById(R.id.quiz_button);
        quiz.setVisibility(quizVisibility(videoModel));
        quiz.setOnClickListener(new StreamingPlayClickListener(this, 0));
        findViewById(R.id.web_player_button).setOnClickListener(new StreamingPlayClickListener(this, 1));
        findViewById(R.id.expand_button).setOnClickListener(new StreamingPlayClickListener(this, 2));
        findViewById(R.id.comments_button).setOnClickListener(new StreamingClickListener(this, 1));
        View download = findViewById(R.id.download_button);
        // The download button shows only when the save flag is exactly "1".
        download.setVisibility("1".equals(videoModel.getSaveFlag()) ? View.VISIBLE : View.GONE);
        download.setOnClickListener(view -> showDownloadDialog());
        playerBinding.settingsButton.setOnClickListener(new StreamingClickListener2(this, 1));
    }

    /**
     * Every dialog fills the width and is as tall as its content; the size is set only when the
     * dialog has a window.
     */
    private Dialog dialogOf(int layout) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private void buildDialogs() {
        settingsDialog = dialogOf(R.layout.j22_dialog_player_settings);
        settingsBinding = new SettingsViews(settingsDialog.findViewById(R.id.first_option), settingsDialog.findViewById(R.id.second_option),
                settingsDialog.findViewById(R.id.selected_value_text));
        optionsDialog = dialogOf(R.layout.j22_dialog_list);
        ((TextView) optionsDialog.findViewById(R.id.j22_dialog_title)).setText(R.string.quality);
        optionsBinding = new OptionViews(optionsDialog.findViewById(R.id.j22_dialog_list));
        sortOptions = AppUtils.getPlaybackSpeeds();
        sortDialog = dialogOf(R.layout.j22_dialog_spinner);
        spinnerBinding = new SpinnerViews(sortDialog.findViewById(R.id.j22_spinner));
        ((MaterialSpinner) spinnerBinding.spinner).setItems(sortOptions);
        ((MaterialSpinner) spinnerBinding.spinner).setSelectedIndex(sortOptions.indexOf("1x"));
        ((MaterialSpinner) spinnerBinding.spinner).setOnItemSelectedListener(new CallbackDispatcher(this, sortOptions));
        sortDialog.findViewById(R.id.j22_dialog_ok).setOnClickListener(new StreamingClickListener(this, 2));
        // resultDialog reuses the list layout of the quality menu.
        resultDialog = dialogOf(R.layout.j22_dialog_list);
        sortBinding = new ResultViews(resultDialog.findViewById(R.id.j22_dialog_title), resultDialog.findViewById(R.id.j22_dialog_list));
        downloadDialog = dialogOf(R.layout.j22_dialog_download);
        binding = new DownloadViews(downloadDialog.findViewById(R.id.j22_close), downloadDialog.findViewById(R.id.download_high_quality),
                downloadDialog.findViewById(R.id.download_low_quality), downloadDialog.findViewById(R.id.j22_quality_list));
        binding.closeButton.setOnClickListener(view -> downloadDialog.dismiss());
    }

    /** Plays url from the current position (the start when nothing played yet). */
    public void playUrl(String url) {
        // Calls made before buildPlayer, or with an empty url, are ignored.
        if (player == null || AppUtils.isNullOrEmpty(url)) {
            return;
        }
        // The position is read before switching so a quality change resumes at the same point; for
        // example, 95,000 ms into the old stream starts the new one at 95,000 ms.
        long position = player.getCurrentPosition();
        // Updating the record means later reads of its current URL see the stream that is playing.
        videoModel.setCurrentUrl(url);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)), position);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** Plays one of the record's qualities by its path. */
    public void playRecording(String path) {
        playUrl(path);
    }

    /** A quality picked in the quality menu. */
    public void onStreamSelected(String option) {
        optionsDialog.dismiss();
        for (CustomQualityModel quality : videoQualities) {
            // Labels must match exactly; an unknown option only closes the menu.
            if (option.equals(quality.getQuality())) {
                selectedOption = option;
                // The pick is kept under USER_QUALITY.
                sharedPreferences.edit().putString("USER_QUALITY", option).apply();
                playUrl(quality.getUrl());
                return;
            }
        }
    }

    public void expand() {
        // expand and collapse switch the date text between all lines and one line and flip the
        // arrow; isExpanded records which state is shown.
        isExpanded = true;
        ((TextView) findViewById(R.id.video_date)).setMaxLines(Integer.MAX_VALUE);
        ((ImageView) findViewById(R.id.expand_button)).setImageResource(android.R.drawable.arrow_up_float);
    }

    public void collapse() {
        isExpanded = false;
        ((TextView) findViewById(R.id.video_date)).setMaxLines(1);
        ((ImageView) findViewById(R.id.expand_button)).setImageResource(android.R.drawable.arrow_down_float);
    }

    /** Opens the document picker. */
    public void openDocuments() {
        // The document picker offers PDFs only.
        openPicker(Intent.ACTION_OPEN_DOCUMENT, "application/pdf", DOCUMENT_REQUEST);
    }

    /** Opens the file picker of the device's storage. */
    public void openStorageAction() {
        openPicker(Intent.ACTION_GET_CONTENT, "*/*", DOCUMENT_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // showPickedFile is given the expected request code to compare with requestCode.
        showPickedFile(requestCode, DOCUMENT_REQUEST, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted STORAGE_REQUEST reopens a picker; a denial or an empty result array does
        // nothing.
        if (requestCode == STORAGE_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if ("2".equals(requestType)) {
                openStorageAction();
            } else if ("1".equals(actionType)) {
                openDocuments();
            }
        }
    }

    /** The download offer: the two qualities with their sizes. */
    public void showDownloadDialog() {
        // Each button is hidden when its link is empty and otherwise shown with its size filled in
        // later.
        setDownloadButton((Button) binding.downloadHighQuality, videoModel.getDownloadLink(), VideoDownloadQuality.HIGH_QUALITY);
        setDownloadButton((Button) binding.downloadLowQuality, videoModel.getDownloadLink2(), VideoDownloadQuality.LOW_QUALITY);
        List<EncryptedRecordModel> recordings = new ArrayList<>();
        QualityButtonAdapter2 adapter = new QualityButtonAdapter2(this);
        ((RecyclerView) binding.qualityList).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.qualityList).setAdapter(adapter);
        adapter.differ.submitList(recordings);
        downloadDialog.show();
    }

    private void setDownloadButton(Button button, String link, VideoDownloadQuality quality) {
        if (AppUtils.isNullOrEmpty(link)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        // The click target is set before the size is known, so the button works while the size is
        // still being read.
        button.setOnClickListener(view -> downloadVideo(link));
        // The size is read from the server's answer to a HEAD request, off the main thread.
        new Thread(() -> {
            // A failed request leaves size 0, and getContentLengthLong gives -1 when the server
            // sends no length; either value still reaches the updater.
            long size = 0;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
                connection.setRequestMethod("HEAD");
                size = connection.getContentLengthLong();
                connection.disconnect();
            } catch (Exception e) {
                Logger2.logError(e);
            }
            // The size reaches the button on the UI thread, since views may not be touched from
            // this worker thread.
            runOnUiThread(new DownloadButtonUpdater(this, size, quality));
        }).start();
    }

    /** Hands the video to the downloads screen, which queues it. */
    public void downloadVideo(String link) {
        downloadDialog.dismiss();
        // The record's image is passed along with the chosen link.
        queueVideoDownload(videoModel, videoModel.getImageUrl(), link);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Playing from 10,000 to 70,000 ms of elapsed time adds 60,000 ms, while a pause with no
        // open span (playStartedAt 0) adds nothing.
        if (isPlaying) {
            // elapsedRealtime keeps counting through deep sleep and does not change when the wall
            // clock is edited.
            playStartedAt = SystemClock.elapsedRealtime();
        } else if (playStartedAt > 0) {
            watchedMillis += SystemClock.elapsedRealtime() - playStartedAt;
            playStartedAt = 0;
        }
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            // The position in seconds is read before the player is released.
            long position = player.getCurrentPosition() / 1000;
            releasePlayer();
            // A span still open at close is counted; dividing by 1000 then truncates, so 61,900 ms
            // is reported as 61 seconds.
            if (playStartedAt > 0) {
                watchedMillis += SystemClock.elapsedRealtime() - playStartedAt;
            }
            videoRecordViewModel.postVideoWatchTime(videoModel, watchedMillis / 1000, position, isFolderCourse);
        }
        super.onDestroy();
    }

    /** The player's settings button. */
    public static final class PlayerViews {
        public final View settingsButton;

        public PlayerViews(View settingsButton) {
            this.settingsButton = settingsButton;
        }
    }

    /** The download dialog: close, the two quality buttons and the recordings list. */
    public static final class DownloadViews {
        public final View closeButton;
        public final TextView downloadHighQuality;
        public final TextView downloadLowQuality;
        /**
         * Held as a View and cast to RecyclerView where it is used.
         */
        public final View qualityList;

        public DownloadViews(View closeButton, TextView downloadHighQuality, TextView downloadLowQuality, View qualityList) {
            this.closeButton = closeButton;
            this.downloadHighQuality = downloadHighQuality;
            this.downloadLowQuality = downloadLowQuality;
            this.qualityList = qualityList;
        }
    }

    /** The settings dialog: the speed row, the quality row and the quality playing. */
    public static final class SettingsViews {
        public final View firstOption;
        public final View secondOption;
        public final View selectedValueText;

        public SettingsViews(View firstOption, View secondOption, View selectedValueText) {
            this.firstOption = firstOption;
            this.secondOption = secondOption;
            this.selectedValueText = selectedValueText;
        }
    }

    /** The quality menu's list. */
    public static final class OptionViews {
        public final View optionsList;

        public OptionViews(View optionsList) {
            this.optionsList = optionsList;
        }
    }

    /** The speed menu's spinner. */
    public static final class SpinnerViews {
        /**
         * Held as a View and cast to MaterialSpinner where it is used.
         */
        public final View spinner;

        public SpinnerViews(View spinner) {
            this.spinner = spinner;
        }
    }

    /** The dialog showing the speed picked: its title and the list of speeds. */
    public static final class ResultViews {
        public final View titleView;
        public final View recyclerView;

        public ResultViews(View titleView, View recyclerView) {
            this.titleView = titleView;
            this.recyclerView = recyclerView;
        }
    }
}
