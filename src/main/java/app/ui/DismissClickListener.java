/*
 * A single shared listener closes whichever dialog's button was pressed; it keeps no state, so one
 * instance can serve any dialog.
 */
package app.ui;

import android.content.DialogInterface;

import java.util.regex.Pattern;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Pattern pattern = ChangePasswordFragment.passwordPattern;
        dialogInterface.dismiss();
    }
}
