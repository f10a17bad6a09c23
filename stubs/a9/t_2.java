/** Stand-in: ExoPlayer internal sliding percentile that SortComparator names under this name; the served library keeps it private. Only the members called. */
package a9;

import app.listeners.SortComparator;

public final class t_2 {
    /** Orders samples by index (a). */
    public static final SortComparator h = SortComparator.BY_ORDER;

    private t_2() {
    }

    /** One sample; a is its index. */
    public static final class a_2 {
        public int a;
    }
}
