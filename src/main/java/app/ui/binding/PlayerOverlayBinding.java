package app.ui.binding;

/**
 * The overlay of the video player screen; its callers only pass it along.
 */
public final class PlayerOverlayBinding {
}
