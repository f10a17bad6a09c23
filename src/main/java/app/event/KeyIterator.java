package app.event;

import j$.util.Iterator$_CC;
import j$.util.function.Consumer;
import j$.util.function.Consumer$VivifiedWrapper;

import java.util.Iterator;

/**
 * Read-only view over the map's keys that serves both the platform and the desugared j$ iterator
 * interfaces.
 */
public final class KeyIterator implements Iterator<String>, j$.util.Iterator {
    public final Iterator<String> delegate;

    public KeyIterator(EventMap map) {
        this.delegate = map.data.keySet().iterator();
    }

    @Override // j$.util.Iterator
    public final void forEachRemaining(Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, consumer);
    }

    @Override // java.util.Iterator
    public final void forEachRemaining(java.util.function.Consumer consumer) {
        // The platform consumer is wrapped so both overloads share the same default iteration.
        Iterator$_CC.$default$forEachRemaining(this, Consumer$VivifiedWrapper.convert(consumer));
    }

    @Override // java.util.Iterator, j$.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator, j$.util.Iterator
    public final String next() {
        return this.delegate.next();
    }

    /**
     * Removal is always refused so iteration cannot change the underlying map.
     */
    @Override // j$.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
