/*
 * A non-instantiable namespace for the a_3 callback, which receives a b_2 provider.
 */
package se;

/** A component that may become available later. */
public final class a_2 {
    private a_2() {
    }

    /** Told when the component becomes available. */
    public interface a_3 {
        void d(b_2 provider);
    }
}
