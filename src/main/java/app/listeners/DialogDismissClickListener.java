/*
 * Click handler that dismisses the dialog given to the constructor. The variant only selects
 * between two branches that both end in dismiss; the second first passes the dialog to
 * NullChecks.checkParameter.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.ui.DoubtFragment;
import app.checks.NullChecks;

import com.tornevo.core.activity.SettingActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int variant;
    public final Dialog dialog;

    /**
     * The dialog comes first and the variant second, the reverse of the field order.
     */
    public DialogDismissClickListener(Dialog dialog, int i) {
        this.variant = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                Dialog dialog = this.dialog;
                int i = SettingActivity.STATIC_INIT;
                dialog.dismiss();
                return;
            default:
                Dialog dialog2 = this.dialog;
                int i2 = DoubtFragment.NO_ID;
                NullChecks.checkParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
        }
    }
}
