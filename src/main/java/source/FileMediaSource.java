/*
 * An ExoPlayer WrappingMediaSource around one ProgressiveMediaSource that is built in the
 * constructor. Every setting is fixed at that point, and the wrapper hands playback to the inner
 * source.
 */
package source;

import com.amplifyframework.devmenu.h_2;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.WrappingMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * Plays a single media file that is read progressively through dataSourceFactory. extractors is
 * the h_2 made around the extractors factory (kind 4); its target is that factory.
 */
public final class FileMediaSource extends WrappingMediaSource {
    public FileMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory, h_2 extractors,
            DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
            int continueLoadingCheckIntervalBytes) {
        // target6 is cast to ExtractorsFactory, so extractors must hold one or this throws
        // ClassCastException. The lambda ignores its MediaItem and returns the same
        // DrmSessionManager for every item. continueLoadingCheckIntervalBytes is the number of
        // bytes loaded between checks on whether loading should go on.
        super(new ProgressiveMediaSource.Factory(dataSourceFactory, (ExtractorsFactory) extractors.target6)
                .setDrmSessionManagerProvider(item -> drmSessionManager)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
                .createMediaSource(mediaItem));
    }
}
