/*
 * Success handler shared by two Play services tasks, chosen by kind: 0 compares a remote config
 * value with a stored pin on the splash screen, and any other value forwards a referral result to
 * the course view model. The two Object fields carry the inputs for that kind and are cast back,
 * so the constructor arguments must match the kind.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.viewmodel.CourseInteractiveViewModel;

import app.ui.callback.ReferralView;
import app.ui2.AppUtils;

public final class SplashConsumer implements com.google.android.gms.tasks.OnSuccessListener {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                {
                    SplashActivity activity = (SplashActivity) this.first;
                    af.a_2 remoteConfig = (af.a_2) this.second;
                    // Restarts the app when the remote screenshot code differs from the stored one
                    if (remoteConfig.b("screenshot_enable_code") != activity.sharedPreferences.getLong("SS_PIN", 0L)) {
                        Toast.makeText(activity.getApplicationContext(), "Screenshot Disabled. Restarting app", 0).show();
                        // The ACTIVATE_SCREENSHOT preference is set to false before the restart.
                        AppUtils.getPreferences(activity.getApplicationContext()).edit()
                                .putBoolean("ACTIVATE_SCREENSHOT", false).apply();
                        b4.b_2.z = true;
                        b4.b_2.A = true;
                        Intent intent = new Intent(activity, SplashActivity.class);
                        // These are FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK, so
                        // activities above an existing splash in the task are cleared as the new
                        // splash starts.
                        intent.addFlags(67108864);
                        intent.addFlags(268435456);
                        activity.startActivity(intent);
                        activity.finishSplash();
                    } else {
                        // When the values match, flow continues through startMainFlow on the
                        // shared Appx instance.
                        Appx.instance.startMainFlow();
                    }
                    return;
                }
            default:
                // For this kind, first is the referral view and second is a string, and both are
                // passed with the task result cast to cf.x_2.b_2.
                CourseInteractiveViewModel.handleReferralResult((ReferralView) this.first, (String) this.second,
                        (cf.x_2.b_2) result);
                return;
        }
    }

    public SplashConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
