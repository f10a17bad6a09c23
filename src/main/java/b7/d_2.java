/*
 * A one-method supplier: p returns a value typed as a plain Object.
 */
package b7;

/** Gives a value on demand. */
public interface d_2 {
    Object p();
}
