/*
 * Handles three controls on the streaming screen by action code. Action 0 fetches the video's quiz
 * by its title id. Action 1 builds a web player URL and stores it on videoModel. It then saves the
 * whole model as JSON in shared preferences under SELECTED_RECORD_VIDEO and opens
 * WebViewPlayerActivity with download buttons hidden. Any other code toggles between expand and
 * collapse.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.logging.Logger2;
import com.google.gson.Gson;

public final class StreamingPlayClickListener implements View.OnClickListener {
    public final StreamingActivity activity;

    public StreamingPlayClickListener(StreamingActivity streamingActivity, int i) {
        this.action = i;
        this.activity = streamingActivity;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                StreamingActivity streamingActivity = this.activity;
                streamingActivity.quizViewModel.fetchQuizByTitleId(streamingActivity,
                    streamingActivity.videoModel.getQuizTitleId());
                break;
            case 1:
                StreamingActivity streamingActivity2 = this.activity;
                String str = "";
                // The DRM path needs a qualityModel. The secured path and the video key are each
                // URL-encoded as UTF-8 query values, so characters such as & or spaces cannot
                // break the query.
                if (streamingActivity2.useDrmPlayer) {
                    if (streamingActivity2.qualityModel != null) {
                        Logger2.log("Model : %s", streamingActivity2.videoModel.toString());
                        Logger2.log("qualityModel : %s", streamingActivity2.qualityModel.toString());
                        try {
                            str = "https://player.example/drm-player?src=" + URLEncoder.encode(streamingActivity2.qualityModel.getPathSecured(), "UTF-8") + "&video_key=" + URLEncoder.encode(streamingActivity2.videoModel.getVideoKeySecured(), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            Logger2.log("UnsupportedEncodingException : %s", e.toString());
                        }
                    } else {
                        Toast.makeText(streamingActivity2, "Quality is empty", Toast.LENGTH_SHORT)
                            .show();
                        // break skips the save and the launch, so no player opens without a
                        // quality.
                        break;
                    }

                } else
                    str = android.support.v4.media.c_2.l("https://embed.example/embed?url=").append(streamingActivity2.videoModel.getCurrentUrl()).toString();
                // In the non-DRM branch, the current URL is appended without encoding to the
                // builder from c_2.l.
                Logger2.log("webUrl : %s", str);
                streamingActivity2.videoModel.setEmbedUrl(str);
                // The model is saved before the player activity starts, and the stored JSON
                // includes the embed URL set just above; apply commits the edit asynchronously.
                streamingActivity2.sharedPreferences.edit().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(streamingActivity2.videoModel)).apply();
                Intent intent = new Intent(streamingActivity2, WebViewPlayerActivity.class);
                intent.putExtra("hide_download_buttons", true);
                streamingActivity2.startActivity(intent);

                break;
            default:
                StreamingActivity streamingActivity3 = this.activity;
                if (streamingActivity3.isExpanded)
                    streamingActivity3.collapse();
                else
                    streamingActivity3.expand();
                break;
        }
    }
}
