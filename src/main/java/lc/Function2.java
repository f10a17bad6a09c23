/*
 * Generic single-method interface, so any lambda from T to R fits it.
 */
package lc;

/**
 * A function from one value to another (LoggingCallback's identity mapper is one).
 */
public interface Function2<T, R> {
    R apply(T value);
}
