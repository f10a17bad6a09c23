/*
 * Closes one of two dialogs: mode 0 dismisses the options dialog, and any other mode runs the
 * pending dialog action and then dismisses the action dialog.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.ExampurStyleCourseActivity;

public final class ExampurStyleDismissListener implements View.OnClickListener {

    public final int i;
    public final ExampurStyleCourseActivity activity;

    public ExampurStyleDismissListener(ExampurStyleCourseActivity exampurStyleCourseActivity,int i) {
        this.i = i;
        this.activity = exampurStyleCourseActivity;
    }

    public final void onClick(View view) {
        switch (i) {
            case 0:
                this.activity.optionsDialog.dismiss();
                break;
            default:
                ExampurStyleCourseActivity activity = this.activity;
                // The action runs before the dismiss, so it executes while the dialog is still
                // showing.
                activity.dialogAction.execute();
                activity.actionDialog.dismiss();
                break;
        }
    }
}
