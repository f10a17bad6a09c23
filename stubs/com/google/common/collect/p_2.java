/*
 * Grows a capacity by half plus one (10 to 16), or to a power of two covering the need (10 needing
 * 20 gives 32).
 */
package com.google.common.collect;

/** Stand-in: Guava internal immutable collection that app/listeners/CallbackDispatcher names under this name; the served library keeps these members package-private. Only the members called. */
public final class p_2 {
    private p_2() {
    }

    /** The collection builder. */
    public static final class b_2 {
        private b_2() {
        }

        /** The capacity an array of oldCapacity grows to so that it holds minCapacity elements. */
        public static int a(int oldCapacity, int minCapacity) {
            if (minCapacity < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            return newCapacity;
        }
    }
}
