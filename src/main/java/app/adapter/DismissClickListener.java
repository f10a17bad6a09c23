/*
 * Click listener that dismisses the dialog held in the given CourseContentAdapter's dialog field.
 */
package app.adapter;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final int action;
    public final CourseContentAdapter dialog;

    @Override
    public final void onClick(View it) {
        // Both branches do the same thing, so any action code, 0 or otherwise, just dismisses the
        // dialog.
        switch (action) {
            case 0:
                {
                    CourseContentAdapter owner = this.dialog;
                    owner.dialog.dismiss();
                    return;
                }
            default:
                {
                    CourseContentAdapter owner = this.dialog;
                    owner.dialog.dismiss();
                    return;
                }
        }
    }

    public DismissClickListener(CourseContentAdapter dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
