package app.ui.binding;

/**
 * A block embedded in the quality selection screens; its callers only pass it along.
 */
public final class EmbeddedBinding {
}
