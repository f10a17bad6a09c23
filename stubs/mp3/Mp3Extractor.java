/** Stand-in: ExoPlayer internal MP3 extractor constant that app/callback/DispatchHandler names under this name; the served library keeps it private. Only the members called. */
package mp3;

import app.callback.DispatchHandler;

public final class Mp3Extractor {
    /** Keeps only the ID3 frames the extractor needs (COMM and MLLT); the predicate ignores the handler's kind. */
    public static final DispatchHandler FRAME_PREDICATE = DispatchHandler.INSTANCE_4;

    private Mp3Extractor() {
    }
}
