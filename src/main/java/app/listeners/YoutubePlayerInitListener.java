/*
 * When the YouTube player reports ready, stores it on the activity and loads the activity's
 * videoId. An empty id shows an "Invalid Url" toast and finishes the activity. Otherwise the value
 * is reduced with getYoutubeVideoIdFromUrl, written back to videoId, and loaded from 0 seconds.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.YoutubePlayer2Activity;
import app.ui2.AppUtils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public final class YoutubePlayerInitListener extends AbstractYouTubePlayerListener {
    public final YoutubePlayer2Activity activity;
    public YoutubePlayerInitListener(YoutubePlayer2Activity youtubePlayer2Activity) {
        this.activity = youtubePlayer2Activity;
    }

    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        b4.b_2.i(youTubePlayer, "youTubePlayer");
        // The player is stored before the id is checked, so the activity keeps the reference even
        // on the Invalid Url path.
        this.activity.youTubePlayer = youTubePlayer;
        String str = this.activity.videoId;
        // A null videoId throws here. Only a non-null empty id reaches the Invalid Url branch.
        if (str == null) {
            b4.b_2.o("videoId");
            throw null;
        } else if (AppUtils.isNullOrEmpty(str)) {
            Toast.makeText(this.activity, "Invalid Url", 0).show();
            this.activity.finish();
        } else {
            YoutubePlayer2Activity youtubePlayer2Activity = this.activity;
            String currentVideoId = youtubePlayer2Activity.videoId;
            if (currentVideoId != null) {
                String parsedVideoId = AppUtils.getYoutubeVideoIdFromUrl(currentVideoId);
                b4.b_2.h(parsedVideoId, "getYoutubeVideoIdFromUrl(videoId)");
                // The parsed id overwrites the field, so later reads of videoId get the parsed
                // value rather than the URL.
                youtubePlayer2Activity.videoId = parsedVideoId;
                String videoId = this.activity.videoId;
                if (videoId != null) {
                    // A start time of 0.0f begins playback at the start of the video.
                    youTubePlayer.loadVideo(videoId, 0.0f);
                } else {
                    b4.b_2.o("videoId");
                    throw null;
                }
            } else {
                b4.b_2.o("videoId");
                throw null;
            }
        }
    }
}
