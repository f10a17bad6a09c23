/*
 * Holds only the nested callback type e; the class itself cannot be instantiated.
 */
package com.google.android.exoplayer2;

/**
 * Holds the player-side callback type e that the shrunk callback classes take part in.
 */
public final class m_2 {
    private m_2() {
    }

    /** A player-side callback; no member of it is called directly. */
    public interface e {
    }
}
