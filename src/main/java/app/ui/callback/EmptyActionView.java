package app.ui.callback;

/**
 * The actions of an empty or reset state: the empty-state button, a return to home, and a course
 * selection being cleared.
 */
public interface EmptyActionView {
    void onEmptyAction();
    void onNavigateHome();
    void onSelectionCleared();
}
