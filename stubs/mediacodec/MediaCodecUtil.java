/** Stand-in: ExoPlayer internal MediaCodecUtil members that app/callback/DispatchHandler names; the served library keeps them private. Only the members called. */
package mediacodec;

import java.util.regex.Pattern;

public final class MediaCodecUtil {
    /** Matches a codec profile or level number, with an optional leading non-digit. */
    public static final Pattern PROFILE_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    private MediaCodecUtil() {
    }

    /** Scores a decoder; higher scores are preferred. */
    public interface ScoreProvider {
        int getScore(Object obj);
    }
}
