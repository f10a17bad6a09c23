/*
 * A provider whose get returns an untyped Object, so callers cast the result.
 */
package se;

/** Gives a component once it is available. */
public interface b_2 {
    Object get();
}
