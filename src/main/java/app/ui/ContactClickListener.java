/*
 * Handles a tap on one of the home screen's contact buttons, choosing the action by the type code
 * given at construction. Type 0 opens a fixed web link through AppUtils, type 1 opens a channel
 * through AppUtils, and any other value opens the phone dialer with a fixed number. Each branch
 * uses only the owning fragment, for its context or to start the activity.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.ui2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ContactClickListener implements View.OnClickListener {

    public final HomeFragment2 owner;
    public final int type;

    public ContactClickListener(HomeFragment2 owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type){
            default: {
                Fragment fragment = owner;
                final HomeFragment2.Companion companion = HomeFragment2.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call,
                // so the app needs no call permission.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:5550123456"));
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // intent; the catch turns that, or any other exception, into a short toast.
                try {
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(fragment.requireContext(), "No App Found", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case 0: {
                Fragment fragment = owner;
                final HomeFragment2.Companion companion = HomeFragment2.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.openLink(fragment.requireContext(), "https://instagram.com/demo_teacher?utm_medium=copy_link");
                break;
            }

            case 1: {
                Fragment fragment = owner;
                final HomeFragment2.Companion companion = HomeFragment2.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.openChannel(fragment.requireContext());
                break;
            }

        }
    }
}
