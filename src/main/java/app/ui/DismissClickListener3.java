/*
 * Dismisses whichever dialog was clicked, whatever the button, through one shared instance.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener3 implements DialogInterface.OnClickListener {
    public static final DismissClickListener3 INSTANCE = new DismissClickListener3();

    public DismissClickListener3() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
