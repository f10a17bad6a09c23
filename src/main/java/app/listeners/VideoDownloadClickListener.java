/*
 * Handles two clicks on the video download screen. Action 0 logs the quiz title id and user id,
 * then fetches the quiz for that title through quizViewModel. Any other code opens
 * AllCommentsActivity with the video's title and the activity's commentKey as extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.AllCommentsActivity;
import com.tornevo.core.activity.VideoDownloadActivity;

import app.logging.Logger2;

public final class VideoDownloadClickListener implements View.OnClickListener {
    public final VideoDownloadActivity activity;

    public VideoDownloadClickListener(VideoDownloadActivity videoDownloadActivity, int i) {
        this.action = i;
        this.activity = videoDownloadActivity;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VideoDownloadActivity videoDownloadActivity = this.activity;
                int i = VideoDownloadActivity.initFlag;
                // The message puts the quiz title id and the user id on separate lines after a
                // fixed prefix.
                StringBuilder message = new StringBuilder("onCreate: \n");
                message.append(videoDownloadActivity.videoModel.getQuizTitleId());
                message.append("\n");
                message.append(videoDownloadActivity.loginManager.getUserId());
                Logger2.log(message.toString());
                videoDownloadActivity.quizViewModel.fetchQuizByTitleId(videoDownloadActivity, videoDownloadActivity.videoModel.getQuizTitleId());
                break;
            default:
                VideoDownloadActivity videoDownloadActivity2 = this.activity;
                int i2 = VideoDownloadActivity.initFlag;
                videoDownloadActivity2.getClass();
                Intent intent = new Intent(videoDownloadActivity2, AllCommentsActivity.class);
                intent.putExtra("title", videoDownloadActivity2.videoModel.getTitle());
                // commentKey is taken from the activity itself, while the title comes from
                // videoModel.
                intent.putExtra("key", videoDownloadActivity2.commentKey);
                videoDownloadActivity2.startActivity(intent);

                break;
        }
    }
}
