/*
 * A single-method value source, implemented by ShareClickListener and used by LongFlag.
 */
package app.measurement;

/** Gives a value on demand. */
public interface Supplier<T> {
    T get();
}
