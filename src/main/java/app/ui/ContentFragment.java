package app.ui;

import androidx.fragment.app.Fragment;

/**
 * A screen whose content is loaded again when its list is pulled to refresh (CallbackDispatcher
 * kind 0).
 */
public abstract class ContentFragment extends Fragment {
    /** Loads the screen's content again. */
    public abstract void loadContent();
}
