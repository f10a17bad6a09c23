/*
 * A Runnable that writes a size label into one of the streaming screen's two download buttons,
 * picked by the video quality. The label text comes from a helper call on the stored long value.
 */
package app.listeners;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.VideoDownloadQuality;

import java.util.Objects;

import app.ui2.AppUtils;

public final class DownloadButtonUpdater implements Runnable {
    public final StreamingActivity activity;
    public final long durationMillis;
    public final VideoDownloadQuality quality;

    @Override
    public final void run() {
        StreamingActivity streamingActivity = this.activity;
        long j = this.durationMillis;
        VideoDownloadQuality videoDownloadQuality = this.quality;
        int i = StreamingActivity.CONSTANT_UNUSED;
        Objects.requireNonNull(streamingActivity);
        String x = com.paytm.pgsdk.e.x(j);
        // Nothing is written when the helper returns null, an empty string or exactly "0K", so the
        // button keeps its earlier text. Otherwise a result s becomes "Download Video (s)". Any
        // quality other than HIGH_QUALITY updates the low-quality button.
        if (!AppUtils.isNullOrEmpty(x) && !x.equals("0K")) {
            if (videoDownloadQuality == VideoDownloadQuality.HIGH_QUALITY) {
                streamingActivity.binding.downloadHighQuality.setText(String.format("Download Video (%s)", new Object[]{x}));
            } else {
                streamingActivity.binding.downloadLowQuality.setText(String.format("Download Video (%s)", new Object[]{x}));
            }
        }
    }

    public DownloadButtonUpdater(StreamingActivity streamingActivity, long j, VideoDownloadQuality videoDownloadQuality) {
        this.activity = streamingActivity;
        this.durationMillis = j;
        this.quality = videoDownloadQuality;
    }
}
