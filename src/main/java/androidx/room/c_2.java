/*
 * Holds the tracker's setup flag and per-table trigger state. b_2's array has one slot per table,
 * all false at start, with its length fixed by the count given to the constructor.
 */
package androidx.room;

/**
 * Tracks which tables of a database changed. f: the tracker is set up; h: which tables have
 * triggers installed. Both are guarded by this tracker's lock, and h also by its own.
 */
public class c_2 {
    public boolean f;
    public final b_2 h;

    public c_2(int tableCount) {
        this.h = new b_2(tableCount);
    }

    /** Per table, whether its change trigger is installed (b); d: the triggers must be synced. */
    public static final class b_2 {
        public final boolean[] b;
        public boolean d;

        public b_2(int tableCount) {
            this.b = new boolean[tableCount];
        }
    }
}
