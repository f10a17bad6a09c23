/*
 * Tells whether a message class is supported and makes the schema for that class.
 */
package app.measurement;

/** Makes the schema of a message class. */
public interface SchemaFactory {
    Schema schemaFor(Class<?> cls);

    boolean isSupported(Class<?> cls);
}
