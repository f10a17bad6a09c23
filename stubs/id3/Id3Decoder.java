/** Stand-in: ExoPlayer internal ID3 frame predicate that app/callback/DispatchHandler names under this name; the served library keeps this form private. Only the members called. */
package id3;

public final class Id3Decoder {
    private Id3Decoder() {
    }

    /** Decides from the major version and the frame id's character codes whether a frame is decoded. */
    public interface FramePredicate {
        boolean isMatchingAtomType(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
