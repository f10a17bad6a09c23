package app.measurement;

/** The extension schema of lite messages. */
public final class LiteSchema extends ExtensionSchema<Object> {
}
