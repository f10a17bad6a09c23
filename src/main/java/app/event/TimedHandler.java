/*
 * Single-method callback that receives a time as a long.
 */
package app.event;

/** Handles a call made for one point in time (see DeferredCall). */
public interface TimedHandler {
    void handle(long time);
}
