/*
 * A constant Supplier: every call returns the object given at construction, even when that object
 * is null.
 */
package app.measurement;

/** Always gives the same instance. */
public final class ShareClickListener<T> implements Supplier<T> {
    public final T instance;

    public ShareClickListener(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return instance;
    }
}
