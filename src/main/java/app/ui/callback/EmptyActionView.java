/*
 * Two plain signals with no defaults; an implementer handles both.
 */
package app.ui.callback;

/**
 * The actions of a reset state: a return to home and a course selection being cleared.
 */
public interface EmptyActionView {
    void onNavigateHome();
    void onSelectionCleared();
}
