/*
 * When a video is ready, hides the spinner and placeholder and starts playback. It then stretches
 * the VideoView along one axis by the ratio between the video's and the view's aspect ratios.
 */
package app.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import app.ui.binding.NoDataBinding;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final NoDataBinding binding;

    public VideoPreparedListener(NoDataBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        NoDataBinding binding = this.binding;
        ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
        ((ImageView) binding.placeholderImage).setVisibility(View.GONE);
        mediaPlayer.start();
        // scale compares the video's width-to-height ratio with the view's. Example: a 1920x1080
        // video in a 1080x1920 view gives 1.778 / 0.5625 ≈ 3.16, so the view is stretched 3.16
        // times wide. A 720x1280 video in a 1080x1080 view gives 0.5625, so it is stretched 1.78
        // times tall.
        float ratio = (float) mediaPlayer.getVideoWidth() / (float)mediaPlayer.getVideoHeight();
        float scale = ratio / ((float) ((VideoView) binding.videoView).getWidth() / (float)((VideoView) binding.videoView).getHeight());
        if (scale >= 1f) {
            ((VideoView) binding.videoView).setScaleX(scale);
        } else {
            ((VideoView) binding.videoView).setScaleY(1 / scale);
        }
    }
}
