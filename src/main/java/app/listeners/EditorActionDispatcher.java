/*
 * Editor action listener that calls performSearch on the instructor fragment for the search
 * action, the done action or an Enter key, and consumes only those events.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.InstructorFragment;

/**
 * The search key of the instructor screen's search field runs the search.
 */
public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    public final InstructorFragment fragment;
    public final int mode;

    public EditorActionDispatcher(InstructorFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // event is null when the action comes from the soft keyboard, hence the null check before
        // reading its key code; returning true stops further handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            fragment.performSearch();
            return true;
        }
        return false;
    }
}
