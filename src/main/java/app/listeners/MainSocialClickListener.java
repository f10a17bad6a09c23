/*
 * Click handler for the main screen's notification, social and contact controls, chosen by mode.
 * Mode 0 shows the notification fragment in the content container, mode 1 opens a profile link,
 * and modes 2 and 3 hand off to an email app or the dialer. Mode 4 runs and closes the action
 * dialog, and any other mode closes the info dialog.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.MainActivity;
import com.razorpay.R;

import app.navigation.FragmentNavigator;
import app.ui.NotificationFragment;

public final class MainSocialClickListener implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;

    public MainSocialClickListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity activity = this.activity;
                // R.id.content here resolves through the imported library R class, not the app's
                // own, and is tagged "NotificationFragment".
                FragmentNavigator.showFragment(activity, R.id.content, new NotificationFragment(), "NotificationFragment");
                break;
            case 1:
                this.activity.openLink("https://instagram.com/sampleclasses?utm_medium=copy_link");
                break;
            case 2:
                Context context = this.activity;
                try {
                    // The mailto: URI carries no recipient; any exception from starting it, such
                    // as no app handling the intent, becomes a short toast.
                    Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"));
                    context.startActivity(emailIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "No App Found", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                Context context2 = this.activity;
                // ACTION_DIAL only fills the dialer, so no call permission is needed; as in the
                // email case a missing dialer is caught.
                try {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:5550000000"));
                    context2.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context2, "No App Found", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                MainActivity activity2 = this.activity;
                // The pending action runs before the dialog closes.
                activity2.dialogAction.execute();
                activity2.actionDialog.dismiss();
                break;
            default:
                this.activity.infoDialog.dismiss();
                break;
        }
    }
}
