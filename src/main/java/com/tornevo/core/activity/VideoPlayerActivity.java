/*
 * Base for record players that share quiz, comment and download plumbing. Subclasses set
 * newDownloadViewModel in onCreate and then use the helpers. quizVisibility decides the quiz
 * button, and bindCommentsList attaches the comments list. queueVideoDownload hands a video to the
 * downloads screen after a duplicate check. openPicker and showPickedFile work as a pair: one
 * launches a file picker and the other reports its result. Of the VideoPlayerCallbacks, only the
 * quiz opener and the loading change do anything.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;

import java.net.HttpURLConnection;
import java.net.URL;

import app.adapter.RecordedCommentAdapter;
import app.listeners.PaymentActivity;
import app.logging.Logger2;
import app.ui.callback.VideoPlayerCallbacks;
import app.ui2.AppUtils;

/**
 * A screen that plays a recorded class: it answers the video quiz view model and hands the class's
 * video to the downloads screen.
 */
public abstract class VideoPlayerActivity extends PaymentActivity implements VideoPlayerCallbacks {
    public NewDownloadViewModel newDownloadViewModel;

    /** The quiz button's visibility: shown when the record links to a quiz. */
    protected static int quizVisibility(AllRecordModel record) {
        // Null, empty and "0" quiz ids all hide the button. For example, "0" gives GONE and "12"
        // gives VISIBLE.
        return AppUtils.isNullOrEmpty(record.getQuizTitleId()) || "0".equals(record.getQuizTitleId()) ? View.GONE : View.VISIBLE;
    }

    /** The size of the file at link from a HEAD request, 0 when it fails; to be called off the main thread. */
    protected static int readContentLength(String link) {
        int size = 0;
        try {
            // HEAD asks for headers only, so the length is learned without downloading the file.
            // getContentLength gives -1 when the server sends no length or the length does not fit
            // in an int, and that -1 is returned as is.
            HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
            connection.setRequestMethod("HEAD");
            size = connection.getContentLength();
            connection.disconnect();
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return size;
    }

    /** Shows the comments in the comments list. */
    protected void bindCommentsList(RecordedCommentAdapter adapter) {
        RecyclerView comments = findViewById(R.id.comments_list);
        comments.setLayoutManager(new LinearLayoutManager(this));
        comments.setAdapter(adapter);
    }

    /** Hands the record's video at link to the downloads screen, which queues it, unless it is there already. */
    protected void queueVideoDownload(AllRecordModel record, String image, String link) {
        // Duplicates are checked by record id and link in the video download list; a record
        // already queued with this same link is not queued again.
        if (newDownloadViewModel.isDownloadAlreadyPresent(record.getId(), link, "VIDEO_DOWNLOAD_LIST")) {
            Toast.makeText(this, R.string.already_in_downloads, Toast.LENGTH_SHORT).show();
            return;
        }
        // Course details come from the selected course when there is one. Without it, the course
        // id falls back to the record's own course id, with null turned into an empty string.
        CourseModel course = courseViewModel.getSelectedCourseModel();
        // The file path is the user's download path with ".mp4" appended. The model is stored as
        // the latest video download before the downloads screen opens, so it is in place when that
        // screen starts.
        newDownloadViewModel.setLatestVideoDownloadModel(new NewDownloadModel(record.getId(), record.getTitle(),
                image, link, AppUtils.getDownloadPath(session.getUserId(), this) + ".mp4", "video", "0",
                record.getSaveFlag(), AppUtils.getCourseDescription(course),
                course == null ? AppUtils.nullToEmpty(record.getCourseId()) : course.getId(), AppUtils.getExpirationDate(null)));
        openDownloads(0);
    }

    /** Opens the picker of action for openable files of type; what is picked comes back with requestCode. */
    protected void openPicker(String action, String type, int requestCode) {
        Intent intent = new Intent(action);
        // CATEGORY_OPENABLE limits the picker to items that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        startActivityForResult(intent, requestCode);
    }

    /** Names the file picked, when the result is the picker's (pickerRequest) and a file came back. */
    protected void showPickedFile(int requestCode, int pickerRequest, int resultCode, Intent data) {
        // A cancelled pick or one with no data is ignored. Other request codes pass through
        // untouched, so a subclass can call this for every result.
        if (requestCode == pickerRequest && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The toast names the file by the last path segment of its URI.
            Toast.makeText(this, getString(R.string.file_attached, data.getData().getLastPathSegment()), Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the downloads screen on a tab (0 videos, 1 PDFs). */
    protected void openDownloads(int tab) {
        Intent intent = new Intent(this, DownloadsActivity.class);
        intent.putExtra("tab", tab);
        startActivity(intent);
    }

    @Override
    public void openQuizAttempt(QuizTitleModel quiz) {
        Intent intent = new Intent(this, VideoQuizAttemptActivity.class);
        // The quiz travels as a serialized extra under "quizTitleModel", the key
        // VideoQuizAttemptActivity reads.
        intent.putExtra("quizTitleModel", quiz);
        startActivity(intent);
    }

    /**
     * These test callbacks take no action on this screen.
     */
    @Override
    public void onTestTitleClick(TestTitleModel test, boolean flag) {
    }

    @Override
    public void onRecordSelectedDialog(TestTitleModel test, boolean showAnswers) {
    }

    @Override
    public void onTestSelected(TestTitleModel test) {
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
