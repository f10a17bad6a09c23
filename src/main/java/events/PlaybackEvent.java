/*
 * Immutable value pairing an int type code with a media position; both fields are set once in the
 * constructor.
 */
package events;

/** Something that happened during playback, at a position of the media in milliseconds. */
public final class PlaybackEvent {
    public final int type;
    public final long positionMs;

    public PlaybackEvent(int type, long positionMs) {
        this.type = type;
        this.positionMs = positionMs;
    }
}
