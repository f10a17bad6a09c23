/*
 * Keeps a process-wide set of owners that have failed: a adds an owner and logs the throwable, and
 * b tests whether an owner is in the set.
 */
package i5;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Crash guard for the routines that check it: a routine whose owner once threw is marked, and
 * b reports the mark so the routine is skipped from then on.
 */
public final class a_2 {
    /**
     * Weak keys let a marked owner be garbage collected instead of being held by the set. The
     * synchronized wrapper makes add and contains usable from any thread, and owners match by
     * equals.
     */
    private static final Set<Object> crashing = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    private a_2() {
    }

    /** Logs the failure and marks the owner. */
    public static void a(Throwable th, Object owner) {
        // A null owner is neither marked nor logged, and b answers false for it, so null never
        // counts as failed.
        if (owner == null) {
            return;
        }
        crashing.add(owner);
        Log.w("CrashGuard", "Disabled after a failure: " + owner, th);
    }

    /** Whether the owner has failed before. */
    public static boolean b(Object owner) {
        return owner != null && crashing.contains(owner);
    }
}
