/*
 * Click handler that cancels the given dialog and then finishes the given activity, so one tap
 * closes both.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.tornevo.core.activity.EmiActivity;

public final class EmiCancelClickListener implements View.OnClickListener {
    public final EmiActivity activity;
    public final Dialog dialog;

    public EmiCancelClickListener(final EmiActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        // Cancelling before finish closes the dialog ahead of the activity going away.
        this.dialog.cancel();
        this.activity.finish();
    }
}
