/*
 * Single-method mapping from one Object to another, usable as a lambda.
 */
package app.function;

/**
 * A function that turns one value into a result.
 */
public interface ResultListener {
    Object apply(Object value);
}
