/*
 * A one-method clock interface; now returns milliseconds, and the epoch is left to
 * implementations.
 */
package time;

/** A clock that gives the current time in milliseconds. */
public interface TimeSource {
    long now();
}
