/*
 * One shared slot; AtomicReference lets one thread publish b and other threads read it.
 */
package rd;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the auth component (b) once it is available. */
public final class e {
    public final AtomicReference<bd.b_2> b = new AtomicReference<>();
}
