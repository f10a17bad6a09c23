/*
 * A single-method callback whose implementers set which viewer controls are visible.
 */
package app.viewer;

/**
 * Callback of a document viewer screen: decides which of its controls are shown.
 */
public interface ControlsCallback {
    void updateControlVisibility();
}
