/*
 * Shows the first size slots of an array as a fixed-length list; get checks against size, so with
 * 8 slots and size 3, get(5) throws.
 */
package com.google.common.collect;

import java.util.AbstractList;
import java.util.ListIterator;
import java.util.RandomAccess;

/** Stand-in: Guava internal immutable list that app/listeners/CallbackDispatcher names under this name; the served library keeps these members package-private. Only the members called. */
public final class r_2<E> extends AbstractList<E> implements RandomAccess {
    private static final r_2<Object> EMPTY = new r_2<>(new Object[0], 0);

    /** The iterator over the empty list. */
    public static final b_2 w = new b_2(EMPTY.listIterator(0));

    private final Object[] elements;
    private final int size;

    private r_2(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    /** A read-only list of the first length elements of elements; the array is not copied. */
    public static <E> r_2<E> u(Object[] elements, int length) {
        return length == 0 ? (r_2<E>) EMPTY : new r_2<>(elements, length);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return (E) elements[index];
    }

    @Override
    public int size() {
        return size;
    }

    /** A list iterator that cannot change its list. */
    public static final class b_2 {
        public final ListIterator<Object> iterator;

        b_2(ListIterator<Object> iterator) {
            this.iterator = iterator;
        }
    }
}
