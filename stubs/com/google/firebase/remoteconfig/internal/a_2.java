// Stand-in for firebase-config's fetch handler (shrunk name a_2), which no registry serves here:
// the fetch response type and the backoff table its callers read.
package com.google.firebase.remoteconfig.internal;

/**
 * The remote config fetch handler's parts the app reads: its response type and its backoff table.
 */
public final class a_2 {
    /** Minutes to wait after the first, second, ... throttled fetch. */
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    private a_2() {
    }

    /** A fetch's answer, handed on as the result of a task. */
    public static final class a_3 {
    }
}
