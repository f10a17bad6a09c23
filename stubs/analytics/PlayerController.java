package analytics;

/** Stand-in: ExoPlayer internal analytics listener that app/listeners/CallbackDispatcher, app/callback/DispatchAction and app/callback/DispatchHandler name under this name; the served library keeps this form private. Only the members called. */
public interface PlayerController {

    /** The playback moment an event belongs to. */
    final class EventInfo {
    }

    /** DRM keys were loaded. */
    default void onKeysLoaded() {
    }

    /** DRM keys were restored. */
    default void onKeysRestored() {
    }

    /** DRM keys were removed. */
    default void onKeysRemoved() {
    }

    /** Media data was loaded at the given moment. */
    default void onLoadData(EventInfo eventInfo, com.google.android.exoplayer2.source.MediaLoadData loadData) {
    }

    /** The playback moment an event belongs to. */
    class EventTime {
    }

    /** The events of one player state change with the moment each happened. */
    final class Events {
        public final com.google.android.exoplayer2.util.FlagSet flags;
        public final android.util.SparseArray eventTimes;

        public Events(com.google.android.exoplayer2.util.FlagSet flags, android.util.SparseArray eventTimes) {
            this.flags = flags;
            this.eventTimes = eventTimes;
        }
    }

    /** DRM keys were loaded. */
    default void onDrmKeysLoaded() {
    }

    /** DRM keys were removed. */
    default void onDrmKeysRemoved() {
    }

    /** A DRM session was released. */
    default void onDrmSessionReleased() {
    }

    /** A decoder was released. */
    default void onDecoderReleased() {
    }

    /** A seek started. */
    default void onSeekStarted() {
    }

    /** The player was released. */
    default void onPlayerReleased() {
    }

    /** The video size changed. */
    default void onVideoSizeChanged(video.VideoSize videoSize) {
    }

    /** The video size changed, in the older form without arguments. */
    default void onLegacyVideoSizeChanged() {
    }

    /** Several events happened in one player state change. */
    default void onEvents(com.google.android.exoplayer2.Player player, Events events) {
    }
}
