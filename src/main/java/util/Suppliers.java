/*
 * Adds lazy, one-time evaluation to the measurement Supplier interface.
 */
package util;

import app.measurement.Supplier;

/** Supplier helpers. */
public final class Suppliers {
    private Suppliers() {
    }

    /** A supplier that asks delegate once, on its first get, and keeps that value. */
    public static <T> Supplier<T> memoize(Supplier<T> delegate) {
        return new Supplier<T>() {
            private volatile boolean initialized;
            private T value;

            @Override
            public T get() {
                // Double-checked locking: the volatile flag is written after value, so a reader
                // that sees it true also sees value without taking the lock.
                if (!initialized) {
                    synchronized (this) {
                        if (!initialized) {
                            // If delegate throws, initialized stays false and the next get tries
                            // again.
                            value = delegate.get();
                            initialized = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}
