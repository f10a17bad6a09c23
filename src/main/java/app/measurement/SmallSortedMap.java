package app.measurement;

/** A map of a few sorted entries that can be made read-only. */
public class SmallSortedMap {
    /**
     * Public and mutable, so any code can set or clear it. It starts false, meaning the map is
     * writable.
     */
    public boolean immutable;

    /** Throws UnsupportedOperationException once the map has been made read-only. */
    public final void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }
}
