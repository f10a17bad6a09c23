/*
 * Holds the protobuf extension schemas: the lite one is always created, while the full one is
 * loaded by reflection and may be absent.
 */
package app.measurement;

public final class ExtensionSchemas {
    public static final ExtensionSchema<?> FULL_SCHEMA;
    public static final LiteSchema LITE_SCHEMA = new LiteSchema();

    static {
        ExtensionSchema<?> extensionSchema;
        try {
            // Looked up by class name so no compile-time dependency is needed; any failure, such
            // as the class not being on the classpath, leaves FULL_SCHEMA null.
            extensionSchema = (ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            extensionSchema = null;
        }
        FULL_SCHEMA = extensionSchema;
    }
}
