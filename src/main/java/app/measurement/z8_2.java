/*
 * A single shared holder: zza() returns the holder itself and v() always returns 0.
 */
package app.measurement;

/**
 * Holds a long measurement setting: w is the shared holder, zza() gives its current values and
 * v() the setting. No remote flag service runs here, so it keeps its default of 0.
 */
public final class z8_2 {
    public static final z8_2 w = new z8_2();

    public z8_2 zza() {
        return this;
    }

    public long v() {
        return 0L;
    }
}
