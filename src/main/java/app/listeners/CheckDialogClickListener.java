/*
 * Dialog button handler that always dismisses the dialog and finishes the check screen; in mode 1
 * it first opens this app's own store listing.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tornevo.core.activity.CheckActivity;

public final class CheckDialogClickListener implements DialogInterface.OnClickListener {

    public final CheckActivity activity;
    public final int i;

    public CheckDialogClickListener(CheckActivity CheckActivity, int mode) {
        this.activity = CheckActivity;
        this.i = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CheckActivity checkActivity = this.activity;
        int mode = this.i;
        dialog.dismiss();
        // Any other mode skips the store step and only closes the activity.
        if (mode == 1) {
            Uri address = Uri.parse("market://details?id=" + checkActivity.getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, address);
            // The flags keep the store screen out of the back history and let it open as a
            // separate task and document.
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                checkActivity.startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                // No store app installed: open the store page in a browser instead
                checkActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + checkActivity.getPackageName())));
            }
        }
        // finish runs after startActivity in mode 1, so the store page is launched before the
        // check screen closes.
        checkActivity.finish();
    }
}
