/*
 * Plays one saved record with ExoPlayer and offers its two download links. onCreate reads the
 * record selected in VideoRecordViewModel and closes the screen if there is none. It copies the
 * record's id and links into fields and shows each download button only when saving is allowed and
 * that link is set. It then binds the comments list and starts the player on the best address
 * available. startDownload passes a link to the parent's queueVideoDownload, and a granted storage
 * permission resumes the download in the quality that downloadType names.
 */
package com.tornevo.core.activity;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.MediaItem;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import java.util.ArrayList;
import java.util.Map;

import app.adapter.RecordedCommentAdapter;
import app.listeners.ActionClickListener3;
import app.listeners.ClickDispatcher5;
import app.listeners.DispatchingClickListener;
import app.listeners.VideoDownloadClickListener;
import app.ui.binding.WebViewPlayerBinding;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

/**
 * Plays a record's video file (the record kept in SELECTED_RECORD_VIDEO) and lets it be saved for
 * offline viewing in either quality, with its quiz and comments.
 */
public class VideoDownloadActivity extends ExoRecordPlayerActivity implements RecordedCommentAdapter.CommentListener {
    public static final int initFlag = 0;
    /**
     * The request code matched in onRequestPermissionsResult; results for any other code are
     * ignored here.
     */
    private static final int STORAGE_REQUEST = 10011;

    public WebViewPlayerBinding binding;
    public AllRecordModel videoModel;
    public String videoKey;
    public String commentKey;
    public LoginSessionPrefs loginManager;
    public VideoQuizViewModel quizViewModel;
    /** Tells whether the user may comment. */
    public VideoRecordViewModel userViewModel;
    public FirebaseViewModel commentViewModel;
    public RecordedCommentAdapter commentAdapter;
    public ArrayList<Map<String, RecordedCommentModel>> commentList = new ArrayList<>();
    public boolean canComment = true;
    /** The high-quality link and the low-quality link offered for download. */
    public String downloadItem;
    public String selectedItem;
    /** Which download the storage permission was asked for ("1" high, "2" low). */
    public String downloadMode = "";
    public String downloadType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_download);
        loginManager = session;
        quizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        userViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        commentViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        // Must be set before any download click, because the parent's queueVideoDownload reads
        // newDownloadViewModel.
        newDownloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        videoModel = userViewModel.getSelectedRecordVideo();
        // Nothing here can work without a selected record, so the screen closes with an error
        // toast. The return stops the rest of onCreate from touching the null record.
        if (videoModel == null) {
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        videoKey = videoModel.getId();
        // Comments are keyed by the same record id as the video.
        commentKey = videoModel.getId();
        downloadItem = videoModel.getDownloadLink();
        selectedItem = videoModel.getDownloadLink2();
        binding = new WebViewPlayerBinding(findViewById(R.id.j22_root), findViewById(R.id.comment_input), findViewById(R.id.send_button));
        showVideoTitle(videoModel.getTitle());
        ((TextView) findViewById(R.id.watermark_text)).setText(session.getEmail());

        View quiz = findViewById(R.id.quiz_button);
        quiz.setVisibility(quizVisibility(videoModel));
        quiz.setOnClickListener(new VideoDownloadClickListener(this, 0));
        findViewById(R.id.comments_button).setOnClickListener(new VideoDownloadClickListener(this, 1));
        // Saving is allowed only when the record's save flag is exactly "1"; null or any other
        // value hides both download buttons.
        boolean savable = "1".equals(videoModel.getSaveFlag());
        View high = findViewById(R.id.download_high_quality);
        // Each button needs both saving allowed and its own link. For example, flag "1" with a
        // high link set and an empty low link shows only the high button.
        high.setVisibility(savable && !AppUtils.isNullOrEmpty(downloadItem) ? View.VISIBLE : View.GONE);
        high.setOnClickListener(new ActionClickListener3(this, 0));
        View low = findViewById(R.id.download_low_quality);
        low.setVisibility(savable && !AppUtils.isNullOrEmpty(selectedItem) ? View.VISIBLE : View.GONE);
        low.setOnClickListener(new ClickDispatcher5(this, 5));
        binding.optionButton.setOnClickListener(new DispatchingClickListener(this, 5));

        commentAdapter = new RecordedCommentAdapter(this);
        bindCommentsList(commentAdapter);

        // The address played is the record's current URL, else the high-quality link, else the low
        // one. For example, an empty current URL, a download link "a" and a second link "b" give
        // "a".
        String url = !AppUtils.isNullOrEmpty(videoModel.getCurrentUrl()) ? videoModel.getCurrentUrl()
                : !AppUtils.isNullOrEmpty(downloadItem) ? downloadItem : selectedItem;
        // Unlike a missing record, a missing address keeps the screen open, but no player is
        // built.
        if (AppUtils.isNullOrEmpty(url)) {
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            return;
        }
        // The player has to be built on its view before it can take a media item.
        buildPlayer(findViewById(R.id.player_view));
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        // prepare followed by setPlayWhenReady(true) starts playback as soon as enough is
        // buffered.
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** Hands the video at link to the downloads screen, which queues it. */
    public void startDownload(String link) {
        // A null or empty link queues nothing and shows no message.
        if (AppUtils.isNullOrEmpty(link)) {
            return;
        }
        // The record's thumbnail goes along as the download's image.
        queueVideoDownload(videoModel, videoModel.getThumbnail(), link);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of the first permission counts. A denial, or an empty result from an
        // interrupted request, does nothing.
        if (requestCode == STORAGE_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A downloadType of "2" picks the low-quality link; anything else, including the
            // initial empty value, downloads the high-quality link.
            startDownload("2".equals(downloadType) ? selectedItem : downloadItem);
        }
    }

    @Override
    public void onCommentSelected(Map<String, ? extends RecordedCommentModel> map) {
        // Choosing a comment does the same as pressing the comments button (action 1 of the same
        // listener), with no view passed.
        new VideoDownloadClickListener(this, 1).onClick(null);
    }
}
