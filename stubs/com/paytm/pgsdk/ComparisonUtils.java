// Stand-in for the payment SDK's shrunk helper ComparisonUtils (Paytm's SDK is not served here): a null-aware compare.
package com.paytm.pgsdk;

/**
 * Compares two values with null first, as the menu and drawer comparators expect.
 */
public final class ComparisonUtils {
    private ComparisonUtils() {
    }

    /** Null sorts before any value; otherwise the natural order of the values. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable) a).compareTo(b);
    }
}
