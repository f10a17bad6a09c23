/*
 * Backs out of the EMI screen from a dialog button: a click cancels the dialog and then finishes
 * the activity that owns it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.tornevo.core.activity.EmiActivity;

public final class EmiCancelClickListener2 implements View.OnClickListener {
    public final EmiActivity activity;
    public final Dialog dialog;

    public EmiCancelClickListener2(EmiActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
        this.activity.finish();
    }
}
