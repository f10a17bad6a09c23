/*
 * Presents an array as a fixed, read-only List. get and size read the array directly, and every
 * mutator is inherited from AbstractList, which throws UnsupportedOperationException.
 */
package app.measurement;

import java.util.AbstractList;
import java.util.RandomAccess;

/** A repeated field held in an array; EMPTY is the shared empty, read-only one. */
public final class ArrayBackedProtobufList<E> extends AbstractList<E> implements ProtobufList<E>, RandomAccess {
    public static final ArrayBackedProtobufList<Object> EMPTY = new ArrayBackedProtobufList<>(new Object[0]);

    private final Object[] elements;

    private ArrayBackedProtobufList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        // The cast is unchecked, so an element of the wrong type fails only where the caller uses
        // it. An index outside 0..size-1 throws ArrayIndexOutOfBoundsException.
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
