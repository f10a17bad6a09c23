/*
 * An immutable value: rank and key are set once in the constructor and never change.
 */
package ranking;

/** An item with a rank; items of equal rank are ordered by key. */
public final class RankedItem {
    public final int rank;
    public final String key;

    public RankedItem(int rank, String key) {
        this.rank = rank;
        this.key = key;
    }
}
