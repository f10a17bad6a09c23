/*
 * Hands out the one DefaultDrmSessionManager given at construction for every media item, so all
 * items share one DRM session manager and the MediaItem argument is never consulted.
 */
package app.listeners;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;

public final class DrmSessionProvider implements DrmSessionManagerProvider {
    public final DefaultDrmSessionManager drmSessionManager;

    public DrmSessionProvider(DefaultDrmSessionManager drmSessionManager) {
        this.drmSessionManager = drmSessionManager;
    }

    @Override
    public final DrmSessionManager get(MediaItem mediaItem) {
        DefaultDrmSessionManager drmSessionManager = this.drmSessionManager;
        return drmSessionManager;
    }
}
