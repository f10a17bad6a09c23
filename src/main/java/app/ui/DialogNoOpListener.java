/*
 * A single shared listener whose onClick ignores its arguments, for dialog buttons that need no
 * action of their own; it holds no state, so one instance serves every caller.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * A dialog button that does nothing more than close the dialog, which the button does by itself.
 */
public final class DialogNoOpListener implements DialogInterface.OnClickListener {
    public static final DialogNoOpListener INSTANCE = new DialogNoOpListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
