/*
 * b starts out holding null; AtomicReference lets threads set and read it without locking.
 */
package ed;

import java.util.concurrent.atomic.AtomicReference;

/** Stands for the native crash-reporting component until it is available; b holds it then. */
public final class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
