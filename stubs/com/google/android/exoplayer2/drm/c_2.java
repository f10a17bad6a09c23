/** Stand-in: ExoPlayer internal DRM event dispatcher that app/callback/DispatchHandler names under this name; the served library keeps this form private. Only the members called. */
package com.google.android.exoplayer2.drm;

public final class c_2 {
    private c_2() {
    }

    /** Sends DRM session events to the registered listeners. */
    public static class a_2 extends DrmSessionEventListener.EventDispatcher {
        /** Tells each listener that the session's keys were removed. */
        public void c() {
            drmKeysRemoved();
        }

        /** Tells each listener that the session's keys were loaded. */
        public void d() {
            drmKeysLoaded();
        }
    }
}
