package app.ui.binding;

/**
 * The slider block of a form screen; its callers only pass it along.
 */
public final class SliderBinding {
}
