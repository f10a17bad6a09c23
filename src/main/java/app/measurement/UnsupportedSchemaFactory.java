/*
 * Schema factory that supports no class: isSupported always answers false and schemaFor always
 * throws.
 */
package app.measurement;

public final class UnsupportedSchemaFactory implements SchemaFactory {
    @Override
    public final Schema schemaFor(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        return false;
    }
}
