package tracks;

import com.google.android.exoplayer2.Format;
import com.google.common.collect.k0_2;

import java.util.List;

import media.FormatGroup;

/** Stand-in: ExoPlayer internal track selector parts that app/listeners/CallbackDispatcher names under this name; the served DefaultTrackSelector keeps them private. Only the members used. */
public final class TrackChooser {
    /** Orders format values ascending, with an unknown value (-1) first. */
    public static final k0_2<Integer> formatOrdering = new k0_2<Integer>() {
        @Override
        public int compare(Integer first, Integer second) {
            if (first == -1) {
                return second == -1 ? 0 : -1;
            }
            if (second == -1) {
                return 1;
            }
            return first - second;
        }
    };

    private TrackChooser() {
    }

    /** The viewport a video track is chosen for. */
    public static final class Settings {
        public final int viewportWidth;
        public final int viewportHeight;
        public final boolean viewportOrientationMayChange;

        public Settings(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
            this.viewportWidth = viewportWidth;
            this.viewportHeight = viewportHeight;
            this.viewportOrientationMayChange = viewportOrientationMayChange;
        }
    }

    /** One track of a group that may be selected. */
    public abstract static class Candidate {
        public final int rendererIndex;
        public final FormatGroup group;
        public final int trackIndex;
        public final Format format;

        protected Candidate(int rendererIndex, FormatGroup group, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.group = group;
            this.trackIndex = trackIndex;
            this.format = group.formats[trackIndex];
        }

        /** Makes the candidates of one group. */
        public interface Factory {
            List createAdaptiveTracks(int rendererIndex, FormatGroup group, int[] formatSupport);
        }
    }

    /** A video track, with whether it keeps within the viewport's size limit. */
    public static final class VideoCandidate extends Candidate {
        public final Settings settings;
        public final int formatSupport;
        public final int adaptiveSupport;
        public final boolean isWithinMaxConstraints;

        /**
         * ExoPlayer's own video track info works out whether a format keeps within the maximum
         * limits from the format and the selector's parameters, but this stub takes
         * isWithinMaxConstraints from its caller and checks nothing.
         */
        public VideoCandidate(int rendererIndex, FormatGroup group, int trackIndex, Settings settings, int formatSupport, int adaptiveSupport, boolean isWithinMaxConstraints) {
            super(rendererIndex, group, trackIndex);
            this.settings = settings;
            this.formatSupport = formatSupport;
            this.adaptiveSupport = adaptiveSupport;
            this.isWithinMaxConstraints = isWithinMaxConstraints;
        }
    }
}
