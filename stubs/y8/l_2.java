/** Stand-in: ExoPlayer internal track-selection parameters that ClickDispatcher and ClickDispatcher3 name under this name; the served library keeps it private. Only the members called. */
package y8;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public final class l_2 {
    /** The served parameters these stand for. */
    public final TrackSelectionParameters parameters;

    public l_2(TrackSelectionParameters parameters) {
        this.parameters = parameters;
    }

    /** A builder that starts from these parameters. */
    public a_2 a() {
        return new a_2(parameters.buildUpon());
    }

    /** Builds changed parameters. */
    public static final class a_2 {
        private final TrackSelectionParameters.Builder builder;

        a_2(TrackSelectionParameters.Builder builder) {
            this.builder = builder;
        }

        /** Drops the track overrides of the given track type. */
        public a_2 b(int trackType) {
            builder.clearOverridesOfType(trackType);
            return this;
        }

        /** Enables the given track type. */
        public a_2 h(int trackType) {
            builder.setTrackTypeDisabled(trackType, false);
            return this;
        }

        /** Ignores every text selection flag but forced, so only forced subtitles are chosen. */
        public a_2 e() {
            builder.setIgnoredTextSelectionFlags(~C.SELECTION_FLAG_FORCED);
            return this;
        }

        /** The built parameters. */
        public l_2 a() {
            return new l_2(builder.build());
        }
    }
}
