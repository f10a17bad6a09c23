/*
 * Dialog click listener that dismisses the clicked dialog, whichever button fired; the stateless
 * INSTANCE can be shared.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissDialogListener2 implements android.content.DialogInterface.OnClickListener {
	public static final DismissDialogListener2 INSTANCE = new DismissDialogListener2();

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
