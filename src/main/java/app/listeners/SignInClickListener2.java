/*
 * Handles clicks on the sign-in screen, with one class serving several views: the int given at
 * construction picks the behavior. The SignInActivity supplies the context for every intent, link
 * or share that a branch starts, and each branch returns after its single action.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ui2.AppUtils;

import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.activity.SignInActivity;

import java.util.Objects;

public final class SignInClickListener2 implements View.OnClickListener {
    public final int action;
    public final SignInActivity activity;

    @Override
    public final void onClick(View view) {
        // 0: forgot password, 1: open profile link, 2: share, otherwise dial the contact number
        switch (action) {
            case 0:
                Context signInActivity = activity;
                int requestCode = SignInActivity.SIGN_IN_REQUEST;
                Objects.requireNonNull(signInActivity);
                // Starts the forgot-password screen with a plain startActivity, so no result comes
                // back to the sign-in screen.
                signInActivity.startActivity(new Intent(signInActivity, ForgotPasswordActivity.class));
                return;
            case 1:
                SignInActivity signInActivity2 = activity;
                int requestCode2 = SignInActivity.SIGN_IN_REQUEST;
                Objects.requireNonNull(signInActivity2);
                // AppUtils.openUrl gets a fixed profile link; only a listener built with action 1
                // reaches it.
                AppUtils.openUrl(signInActivity2, "https://instagram.com/sampleteacher?utm_medium=copy_link");
                return;
            case 2:
                SignInActivity signInActivity3 = activity;
                int requestCode3 = SignInActivity.SIGN_IN_REQUEST;
                Objects.requireNonNull(signInActivity3);
                AppUtils.shareApp(signInActivity3);
                return;
            default:
                Context signInActivity4 = activity;
                int requestCode4 = SignInActivity.SIGN_IN_REQUEST;
                Objects.requireNonNull(signInActivity4);
                // Any action other than 0, 1 or 2, negatives included, ends up here. ACTION_DIAL
                // only fills the dialer with the number, and the user must still place the call.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:5550123456"));
                try {
                    signInActivity4.startActivity(intent);
                } catch (Exception e) {
                    // startActivity throws when no installed app handles the dial intent. Catching
                    // it turns that case into a short toast instead of a crash.
                    Toast.makeText(signInActivity4, "No App Found", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    public SignInClickListener2(SignInActivity signInActivity, int i) {
        this.action = i;
        this.activity = signInActivity;
    }
}
