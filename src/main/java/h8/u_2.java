/*
 * A namespace only: the private constructor blocks instances, and the nested a_2 declares no
 * methods.
 */
package h8;

/** Media loading. */
public final class u_2 {
    private u_2() {
    }

    /** Marks a callback object of media loading. */
    public interface a_2 {
    }
}
