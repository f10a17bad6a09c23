/*
 * Shared dialog button listener that only dismisses its dialog, whichever button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener DISMISS = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int initialIndex = QuizQuestionFragment.INITIAL_INDEX;
        dialog.dismiss();
    }
}
