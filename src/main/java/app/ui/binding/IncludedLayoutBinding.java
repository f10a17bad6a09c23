package app.ui.binding;

/**
 * A layout included in the tabbed list screens; its callers only pass it along.
 */
public final class IncludedLayoutBinding {
}
