/*
 * Handles four buttons on the sign-in screen by action code. Action 0 opens either OTP sign-in or
 * sign-up, depending on ViewFinder.isOtpLoginEnabled. Action 1 opens the dialer with a fixed
 * number, and action 2 opens a fixed channel link through AppUtils.openUrl. Any other code opens
 * support chat with an empty second argument.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpActivity;

import java.util.Objects;

import app.ui2.AppUtils;
import app.util.ViewFinder;

public final class SignInClickListener3 implements View.OnClickListener {
    public final SignInActivity activity;

    public SignInClickListener3(SignInActivity signInActivity, int i) {
        this.action = i;
        this.activity = signInActivity;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SignInActivity signInActivity = this.activity;
                int i = SignInActivity.initFlag;
                Intent intent;
                Objects.requireNonNull(signInActivity);
                if(ViewFinder.isOtpLoginEnabled())
                {
                    intent = new Intent(signInActivity, OTPSignInActivity.class);
                    // The OTP screen receives "SignInActivity" under the "activity" key; the
                    // sign-up path sends no extra.
                    intent.putExtra("activity", "SignInActivity");
                    signInActivity.startActivity(intent);
                }
                else{
                    signInActivity.startActivity(new Intent(signInActivity, SignUpActivity.class));
                }
                break;
            case 1:
                SignInActivity signInActivity2 = this.activity;
                int i2 = SignInActivity.initFlag;
                signInActivity2.getClass();
                // ACTION_DIAL only puts the number into a dialer and needs no call permission.
                Intent intent2 = new Intent("android.intent.action.DIAL");
                intent2.setData(Uri.parse("tel:5555550100"));
                // startActivity throws when no app handles the intent; catching Exception turns
                // that into a No App Found toast instead of a crash.
                try {
                    signInActivity2.startActivity(intent2);
                } catch (Exception e) {
                    Toast.makeText(signInActivity2, "No App Found", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                SignInActivity signInActivity3 = this.activity;
                int i3 = SignInActivity.initFlag;
                AppUtils.openUrl("https://t.me/demo_channel", signInActivity3);
                break;
            default:
                SignInActivity signInActivity4 = this.activity;
                int i4 = SignInActivity.initFlag;
                AppUtils.openSupportChat(signInActivity4, "");
                break;
        }
    }
}
