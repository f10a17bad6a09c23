/*
 * Dispatches sign-in screen clicks by kind: kind 0 starts sign-in, and the other kinds open links
 * through AppUtils.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.SignInActivity;

import app.ui2.AppUtils;

public final class SignInClickListener implements View.OnClickListener {
    public final SignInActivity activity;
    public final int kind;

    public SignInClickListener(SignInActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                ((SignInActivity) this.activity).signIn();
                break;
            case 1:
                try {
                    // If getting or opening the Facebook link throws, the fixed mobile page is
                    // opened instead and the stack trace is printed.
                    AppUtils.openUrl(this.activity, AppUtils.getFacebookUrl(this.activity));
                } catch (Exception e) {
                    AppUtils.openUrl(this.activity, "https://m.facebook.com/Example-Page-100000000000000/");
                    e.printStackTrace();
                }
                break;
            case 2:
                AppUtils.openUrl(this.activity, "");
                break;
            default:
                AppUtils.openUrl(this.activity, "");
        }
    }
}
