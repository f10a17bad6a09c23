/*
 * Holds a fixed offset and adds it in f. With an offset of 2,000,000, a time of 500,000 gives
 * 2,500,000, and a negative offset shifts times earlier.
 */
package k7;

/** Converts times of the media to times of the subtitle track by a fixed offset, in microseconds. */
public final class p_2 {
    public final long offsetUs;

    public p_2(long offsetUs) {
        this.offsetUs = offsetUs;
    }

    public final long f(long time) {
        return time + offsetUs;
    }
}
