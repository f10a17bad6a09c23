/*
 * Subclasses supply draw; refresh is final, so the check of the flag always comes first.
 */
package render;

/**
 * Redraws a view on request. invalidated marks that the content changed and must be drawn again;
 * refresh draws it and clears the mark.
 */
public abstract class RenderController {
    public boolean invalidated;

    /** Draws the current content if it was invalidated. */
    public final void refresh() {
        if (invalidated) {
            // The flag is cleared before draw, so a draw that sets invalidated again requests
            // another pass instead of having it lost.
            invalidated = false;
            draw();
        }
    }

    /** Draws the current content. */
    protected abstract void draw();
}
