// Stand-in for the YouTube Android Player API's unchecked wrapper of a failed remote call (shrunk
// name q), which no registry serves here.
package com.google.android.youtube.player.internal;

/**
 * A failed call into the player's service, rethrown unchecked.
 */
public final class q extends RuntimeException {
    public q(Throwable cause) {
        super(cause);
    }
}
