/*
 * Holds Item, a position paired with a value, and a static comparator that sorts items by
 * ascending position.
 */
package ordering;

/** A list whose items keep the position they were given. */
public final class OrderedList {
    private OrderedList() {
    }

    /** An item and its position in the list. */
    public static final class Item {
        public final int position;
        public final Object value;

        public Item(int position, Object value) {
            this.position = position;
            this.value = value;
        }

        /** Orders items by position, lowest first. */
        public static int compareItems(Item first, Item second) {
            // Integer.compare cannot overflow the way a subtraction would, for example with
            // MIN_VALUE against 1. Equal positions give 0, so a stable sort keeps their input
            // order.
            return Integer.compare(first.position, second.position);
        }
    }
}
