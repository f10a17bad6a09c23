/*
 * Walks the keys of an EventMap's data map in that map's key order, forwarding hasNext and next to
 * its key-set iterator.
 */
package app.event;

import java.util.Iterator;

/**
 * Read-only view over the map's keys.
 */
public final class KeyIterator implements Iterator<String> {
    public final Iterator<String> delegate;

    public KeyIterator(EventMap map) {
        this.delegate = map.data.keySet().iterator();
    }

    @Override // java.util.Iterator
    public final void forEachRemaining(java.util.function.Consumer consumer) {
        // The default implementation loops over hasNext and next, so it goes through the same
        // delegation.
        Iterator.super.forEachRemaining(consumer);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final String next() {
        return this.delegate.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
