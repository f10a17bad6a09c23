/*
 * Runs the instructor search when the keyboard's search action fires in a text field. It returns
 * true only for that action, so other editor actions such as next or done keep their default
 * handling.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tornevo.core.activity.InstructorSearchActivity;

import app.checks.NullChecks;

public final class SearchEditorActionListener2 implements TextView.OnEditorActionListener {

    public final InstructorSearchActivity activity;

    public SearchEditorActionListener2(InstructorSearchActivity instructorSearchActivity) {
        this.activity = instructorSearchActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        InstructorSearchActivity instructorSearchActivity = this.activity;
        int flags = InstructorSearchActivity.FLAGS;
        // The activity is checked before any action is inspected, so a null activity fails even
        // for actions this listener ignores.
        NullChecks.checkParameter(instructorSearchActivity, "this$0");
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            instructorSearchActivity.performSearch();
            handled = true;
        }
        return handled;
    }
}
