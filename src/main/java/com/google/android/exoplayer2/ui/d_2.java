/*
 * Holds the track choice type b_2, whose fields are fixed at construction; d_2 itself cannot be
 * instantiated.
 */
package com.google.android.exoplayer2.ui;

/** Track choices of the player UI. */
public final class d_2 {
    private d_2() {
    }

    /** One track choice: its priority a, then its language c and label d as tie-breakers. */
    public static final class b_2 {
        public final int a;
        public final String c;
        public final String d;

        public b_2(int a, String c, String d) {
            this.a = a;
            this.c = c;
            this.d = d;
        }
    }
}
