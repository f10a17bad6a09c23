/*
 * A namespace only: the private constructor blocks instances, and the class holds the nested d_2
 * interface.
 */
package k7;

/** Subtitle timing. */
public final class a_2 {
    private a_2() {
    }

    /** Converts a time of the media to a time of the subtitle track, in microseconds. */
    public interface d_2 {
        long b(long time);
    }
}
