/*
 * Single-method interface whose reset takes and returns nothing, so a lambda or method reference
 * can implement it.
 */
package lifecycle;

/** Something whose per-use state can be cleared. */
public interface Resettable {
    void reset();
}
