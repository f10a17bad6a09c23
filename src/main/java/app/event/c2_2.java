package app.event;

/**
 * A configuration flag whose value has type T.
 */
public final class c2_2<T> {
}
