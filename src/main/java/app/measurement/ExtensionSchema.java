package app.measurement;

/** How the extensions of messages of type T are read and written. */
public abstract class ExtensionSchema<T> {
}
