/*
 * Plays a record's embed page in a WebView, with quiz, comments, a file attach and downloads.
 * onCreate takes the record selected in VideoRecordViewModel and closes the screen when the record
 * or its embed URL is missing. It then loads the embed page and wires each button to a listener
 * class by action number. The download button opens a quality menu: the high choice queues at once
 * through startWebPlayback, while the low choice is handed to another listener. After a storage
 * grant, onRequestPermissionsResult resumes either the file picker (pickerType "1") or the
 * download in selectedOption's quality. The web view's pause, resume and destroy follow the
 * activity's lifecycle.
 */
package com.tornevo.core.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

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
import app.listeners.CommentClickListener;
import app.listeners.WebViewPlayerActionListener;
import app.listeners.WebViewPlayerClickListener;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.WebViewPlayerBinding;
import app.ui2.AppUtils;
import app.ui2.LoginSessionPrefs;

/**
 * Plays a record through its embed page in a web view (the record kept in
 * SELECTED_RECORD_VIDEO; intent extra "hide_download_buttons" hides the downloads), with its quiz,
 * comments and downloads.
 */
public class WebViewPlayerActivity extends VideoPlayerActivity implements RecordedCommentAdapter.CommentListener {
    public static final int CONSTANT_UNUSED = 0;
    public static final int DEFAULT_CODE = 0;
    /**
     * The request code matched in onRequestPermissionsResult; results for other codes are ignored.
     */
    private static final int STORAGE_REQUEST = 10001;
    /**
     * The file picker's request code; onActivityResult names a picked file only for this code.
     */
    private static final int PICKER_REQUEST = 10002;

    public WebViewPlayerBinding binding;
    public AllRecordModel allRecordModel;
    public String firebaseNode;
    public LoginSessionPrefs loginManager;
    public VideoQuizViewModel videoQuizViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public FirebaseViewModel firebaseViewModel;
    public RecordedCommentAdapter commentsAdapter;
    public ArrayList<Map<String, RecordedCommentModel>> localChat = new ArrayList<>();
    public boolean canComment = true;
    public boolean isLandscape;
    /** What the storage permission was asked for: "1" a file to attach. */
    public String pickerType = "";
    /** The download quality picked: "1" high, "2" low. */
    public String selectedOption = "1";
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_player);
        loginManager = session;
        videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        // Must be set before any download action, because the parent's queueVideoDownload reads
        // newDownloadViewModel.
        newDownloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        allRecordModel = videoRecordViewModel.getSelectedRecordVideo();
        // The embed page is the only thing this screen plays, so a missing record or embed URL
        // closes the screen before any view is wired.
        if (allRecordModel == null || AppUtils.isNullOrEmpty(allRecordModel.getEmbedUrl())) {
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        firebaseNode = allRecordModel.getId();
        binding = new WebViewPlayerBinding(findViewById(R.id.j22_root), findViewById(R.id.comment_input), findViewById(R.id.option_button));
        ToolbarBinding toolbar = ScreenToolbar.bind(this);
        toolbar.toolbarText.setText(allRecordModel.getTitle());

        webView = findViewById(R.id.j22_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Lets the embedded video start without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // A plain WebViewClient keeps navigation inside this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(allRecordModel.getEmbedUrl());

        View quiz = findViewById(R.id.quiz_button);
        quiz.setVisibility(quizVisibility(allRecordModel));
        quiz.setOnClickListener(new CommentClickListener(this, 0));
        findViewById(R.id.comments_button).setOnClickListener(new WebViewPlayerActionListener(this, 1));
        findViewById(R.id.attach_button).setOnClickListener(new WebViewPlayerActionListener(this, 0));
        findViewById(R.id.send_button).setOnClickListener(new CommentClickListener(this, 1));
        findViewById(R.id.rotate_button).setOnClickListener(new WebViewPlayerClickListener(this, 0));
        // The download button shows only when the intent does not ask to hide downloads, the save
        // flag is "1", and at least one of the two links is set. For example, flag "1" with an
        // empty high link and a set low link shows the button, and the menu then lists only the
        // low choice.
        boolean downloads = !getIntent().getBooleanExtra("hide_download_buttons", false) && "1".equals(allRecordModel.getSaveFlag())
                && (!AppUtils.isNullOrEmpty(allRecordModel.getDownloadLink()) || !AppUtils.isNullOrEmpty(allRecordModel.getDownloadLink2()));
        binding.optionButton.setVisibility(downloads ? View.VISIBLE : View.GONE);
        // Every click goes through showDownloadOptions, so the menu only ever offers qualities
        // whose links exist.
        binding.optionButton.setOnClickListener(this::showDownloadOptions);

        commentsAdapter = new RecordedCommentAdapter(this);
        bindCommentsList(commentsAdapter);
    }

    /** The two download qualities; the low one goes through the permission check. */
    private void showDownloadOptions(View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        if (!AppUtils.isNullOrEmpty(allRecordModel.getDownloadLink())) {
            // Item ids 1 and 2 are what the click handler tests, and the order values 0 and 1 keep
            // high above low.
            menu.getMenu().add(0, 1, 0, R.string.download_high_quality);
        }
        if (!AppUtils.isNullOrEmpty(allRecordModel.getDownloadLink2())) {
            menu.getMenu().add(0, 2, 1, R.string.download_low_quality);
        }
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 2) {
                // selectedOption is not changed on this path; startWebPlayback uses whatever value
                // selectedOption holds when it runs.
                new ActionClickListener3(this, 1).onClick(anchor);
            } else {
                // "1" is set first so that an earlier low choice does not carry over into this
                // download.
                selectedOption = "1";
                startWebPlayback();
            }
            return true;
        });
        menu.show();
    }

    /** Hands the video in the picked quality to the downloads screen, which queues it. */
    public void startWebPlayback() {
        // Any selectedOption other than "2" uses the high-quality link.
        String link = "2".equals(selectedOption) ? allRecordModel.getDownloadLink2() : allRecordModel.getDownloadLink();
        // A missing link queues nothing and shows no message.
        if (AppUtils.isNullOrEmpty(link)) {
            return;
        }
        queueVideoDownload(allRecordModel, allRecordModel.getImageUrl(), link);
    }

    /** Picks a file of the device to attach. */
    public void openFilePicker() {
        openPicker(Intent.ACTION_GET_CONTENT, "*/*", PICKER_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showPickedFile(requestCode, PICKER_REQUEST, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if ("1".equals(pickerType)) {
                // pickerType is cleared before the picker opens, so a later grant for a download
                // does not reopen the picker.
                pickerType = "";
                openFilePicker();
            } else {
                // Every other grant resumes the download in the quality held in selectedOption.
                startWebPlayback();
            }
        }
    }

    @Override
    public void onCommentSelected(Map<String, ? extends RecordedCommentModel> map) {
        // Choosing a comment runs the comments button's action 1, with no view passed.
        new WebViewPlayerActionListener(this, 1).onClick(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // webView can still be null here when onCreate finished early on a missing record, because
        // the lifecycle callbacks still run.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
