/*
 * Wraps the bottom navigation view. The constructor stores only the view; the two listener fields
 * are public and set by callers afterwards, and both stay null until then.
 */
package app.ui.navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen's bottom navigation as BottomNavItemListener sees it: the selected item and the
 * listeners a selection is reported to.
 */
public final class HomeNavigationController {
    /**
     * Fixed at construction and never replaced.
     */
    public final BottomNavigationView view;
    /** Told when the selected item is tapped again; none by default. */
    public ReselectListener reselectListener;
    /** The selection listener; BottomNavItemListener reads the main screen from it. */
    public Object navSelectionListener;

    public interface ReselectListener {
        void onReselect();
    }

    public HomeNavigationController(BottomNavigationView view) {
        this.view = view;
    }

    /**
     * Reads the view on every call, so it reports the current selection rather than one captured
     * earlier.
     */
    public int getSelectedItemId() {
        return view.getSelectedItemId();
    }
}
