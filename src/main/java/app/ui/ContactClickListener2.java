/*
 * Click handler shared by the contact buttons of the owning home fragment, with the action picked
 * by the type given at construction: 0 opens a social profile link, 1 opens support, and any other
 * value opens the dialer with a fixed number.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ui2.AppUtils;

public final class ContactClickListener2 implements View.OnClickListener {

    public final int type;
    public final ThirdHomeFragment owner;

    public ContactClickListener2(final ThirdHomeFragment owner, final int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0: {
                AppUtils.openUrl(owner.context, "https://instagram.com/example_account?utm_medium=copy_link");
                break;
            }
            case 1: {
                AppUtils.openSupport(owner.context);
                break;
            }
            default: {
                Intent dial = new Intent(Intent.ACTION_DIAL);
                dial.setData(Uri.parse("tel:5550123456"));
                // ACTION_DIAL needs an app that handles it; when none exists, startActivity throws
                // and the user gets a toast instead of a crash.
                try {
                    owner.startActivity(dial);
                } catch (Exception e) {
                    Toast.makeText(owner.context, "No App Found", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
