/*
 * Implements b_2 with an empty g, so every handler passed in is dropped.
 */
package gd;

/** Stands in while the real component is not available yet; it keeps no handler itself. */
public final class c_2 implements b_2 {
    @Override
    public void g(a_2 handler) {
    }
}
