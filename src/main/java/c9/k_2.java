/*
 * Holds two frame-timing values in nanoseconds, together with a nested callback type for display
 * changes.
 */
package c9;

import android.view.Display;

/**
 * Times video frames to the display: k is the display's frame duration and l the part of it (80%)
 * left before a frame is released, both in nanoseconds (-9223372036854775807 when unknown).
 */
public final class k_2 {
    /**
     * Both values start at -9223372036854775807 and keep it until assigned.
     */
    public long k = -9223372036854775807L;
    public long l = -9223372036854775807L;

    /** Watches the default display. */
    public static final class b_2 {
        private b_2() {
        }

        /** Told of the default display when it changes. */
        public interface a_2 {
            void h(Display display);
        }
    }
}
