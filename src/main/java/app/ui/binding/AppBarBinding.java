package app.ui.binding;

/**
 * The app bar of the result screens; its callers only pass it along.
 */
public final class AppBarBinding {
}
