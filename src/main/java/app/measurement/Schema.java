package app.measurement;

/** How messages of one class are read and written. */
public interface Schema {
}
