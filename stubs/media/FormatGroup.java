package media;

import com.google.android.exoplayer2.Format;

/** Stand-in: ExoPlayer internal track group (its formats array is private in the served TrackGroup) that app/listeners/CallbackDispatcher names under this name. Only the members called. */
public final class FormatGroup {
    public final int length;
    public final Format[] formats;

    public FormatGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
