/*
 * Four void callbacks that take no arguments, so implementors get only the call and no data.
 */
package g7;

/**
 * A player's playback listener as the shrunk dispatchers call it: the first frame shown (h0),
 * and three no-argument state signals (v0, i, I).
 */
public interface b_2 {
    void h0();

    void v0();

    void i();

    void I();
}
