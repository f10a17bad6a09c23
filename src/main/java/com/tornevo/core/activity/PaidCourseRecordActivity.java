/*
 * Loads a concept's records through RecordedViewModel into a RecordsAdapter, then serves as that
 * adapter's back end. RecordCallback and RecordActionListener calls are passed to the view models:
 * VideoRecordViewModel handles views, video details, HLS links and the selected record, and
 * VideoQuizViewModel handles quizzes and tests. ContainerActivity calls start Vimeo link fetching
 * or streaming, and VideoPlayerCallbacks calls open quiz attempts, tests and earlier results.
 * StreamingActivity is started without extras; setCurrentRecord leaves the record to play in
 * videoRecordViewModel first.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RecordsAdapter;
import app.listeners.TestResultClickListener;
import app.ui.binding.EmailWatermarkBinding;
import app.ui.callback.ContainerActivity;
import app.ui.callback.HlsQualityView;
import app.ui.callback.QualitySelectionListener;
import app.ui.callback.RecordCallback;
import app.ui.callback.VideoPlayerCallbacks;

/**
 * The classes of a concept (or a topic) of a bought course (intent extras "courseid",
 * "subjectid", "topicid", "conceptid", "isPurchased"): videos, PDFs, quizzes and tests, each
 * played or opened from its row.
 */
public class PaidCourseRecordActivity extends StudyMaterialListActivity implements RecordCallback,
        RecordsAdapter.RecordActionListener, ContainerActivity, VideoPlayerCallbacks {

    /** This screen, for the listeners that open results from it. */
    public AppCompatActivity context;
    /** The quiz and test view model. */
    public VideoQuizViewModel viewModel;
    public RecordedViewModel recordedViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public VimeoVideoViewModel vimeoViewModel;
    public String courseId;
    public String subjectId;
    public String topicId;
    public String conceptId;
    public String isPurchased;
    /**
     * One Dialog created in onCreate and handed to the adapter, which shares it across rows.
     */
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpListScreen(getIntent().getStringExtra("title"));
        context = this;
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicId = getIntent().getStringExtra("topicid");
        conceptId = getIntent().getStringExtra("conceptid");
        isPurchased = getIntent().getStringExtra("isPurchased");
        dialog = new Dialog(this);
        viewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        vimeoViewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);
        // Refresh and the first load both call loadRecords, so they send the same request.
        refreshLayout.setOnRefreshListener(this::loadRecords);
        loadRecords();
    }

    public void loadRecords() {
        recordedViewModel.getAllRecords(courseId, subjectId, topicId, conceptId, this);
    }

    @Override
    public void showMaterialRecords(List<AllRecordModel> records) {
        if (showNoDataIfEmpty(records)) {
            return;
        }
        // The adapter gets its own copy of the records rather than the list passed in.
        showList(new RecordsAdapter(this, new ArrayList<>(records), dialog, isPurchased, this, this));
    }

    // RecordCallback

    @Override
    public void updateVideoViews(String videoId, int ytFlag) {
        videoRecordViewModel.updateVideoViews(this, videoId, ytFlag);
    }

    @Override
    public void fetchVideoDetails(QualitySelectionListener listener, String courseId, String ytFlag, String videoId) {
        videoRecordViewModel.getVideoDetailsById(listener, courseId, ytFlag, videoId, false);
    }

    // RecordsAdapter.RecordActionListener

    @Override
    public void openMaterial(String quizTitleId) {
        viewModel.fetchQuizByTitleId(this, quizTitleId);
    }

    @Override
    public TestPaperModel getTestPaper(String quizTitleId) {
        // The stored test paper for this quiz title id, which the adapter can use for a result.
        return viewModel.getTestPaperPresent(quizTitleId);
    }

    @Override
    public boolean isQuizAttempted(String quizTitleId) {
        // A quiz counts as attempted when the view model holds a test paper for its title id.
        return viewModel.isTestPaperPresent(quizTitleId);
    }

    /** True when the window can be captured (screenshot protection off and not secured). */
    @Override
    public boolean isScreenshotBlocked() {
        // Example: with ACTIVATE_SCREENSHOT true, or with FLAG_SECURE set on the window, this
        // returns false.
        int flags = getWindow().getAttributes().flags;
        return !preferences.getBoolean("ACTIVATE_SCREENSHOT", false) && (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }

    @Override
    public void setCurrentRecord(AllRecordModel record) {
        videoRecordViewModel.setSelectedRecordVideo(record);
    }

    /** A quiz or test row: the test is loaded and handled like a tapped test. */
    @Override
    public void setRecordFlag(String titleId, boolean isTest) {
        viewModel.fetchTestByTitleId(this, titleId, isTest);
    }

    @Override
    public void requestMediaUrl(String mediaId, HlsQualityView listener) {
        videoRecordViewModel.getHlsLinks(mediaId, listener, this);
    }

    // ContainerActivity

    @Override
    public void openVimeoPlayer(AllRecordModel record) {
        vimeoViewModel.fetchVideoLinks(this, record);
    }

    @Override
    public void startStreaming(AllRecordModel record, List<Progressive> progressive) {
        // The first progressive link becomes the URL to play, so the list needs at least one
        // entry; the thumbnail is copied to the image URL before the record is stored for
        // StreamingActivity.
        record.setCurrentUrl(progressive.get(0).getUrl());
        record.setImageUrl(record.getThumbnail());
        setCurrentRecord(record);
        startActivity(new Intent(this, StreamingActivity.class));
    }

    // VideoPlayerCallbacks

    @Override
    public void openQuizAttempt(QuizTitleModel quiz) {
        Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quiz);
        startActivity(intent);
    }

    @Override
    public void onTestTitleClick(TestTitleModel test, boolean flag) {
        viewModel.setTestTitleClick(this, test, isPurchased, flag);
    }

    /** The test was attempted before: its result is offered. */
    @Override
    public void onRecordSelectedDialog(TestTitleModel test, boolean showAnswers) {
        // A new untitled dialog with a transparent background each time; the listener receives the
        // dialog together with the test and the showAnswers flag.
        Dialog resultDialog = new Dialog(this);
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (resultDialog.getWindow() != null) {
            resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        EmailWatermarkBinding view = EmailWatermarkBinding.inflate(getLayoutInflater());
        resultDialog.setContentView(view.rootView);
        view.emailWatermarkView.setOnClickListener(new TestResultClickListener(this, test, showAnswers, resultDialog));
        resultDialog.show();
    }

    @Override
    public void onTestSelected(TestTitleModel test) {
        // Only tests whose UI type is exactly "DEFAULT" open TestActivity; any other type,
        // including null, shows the error toast.
        if (!"DEFAULT".equals(test.getUiType())) {
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, TestActivity.class);
        intent.putExtra("test_id", test.getId());
        startActivity(intent);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        if (loading) {
            onRetry();
        } else {
            showProgress();
        }
    }
}
