/*
 * A success listener for Play services tasks with two uses, chosen by kind. With kind 0 it ignores
 * the Void result and stores a new OTP receive listener for the authentication activity in
 * AutoReadOTPReceiver's static listener field. Any other kind takes the token string from a
 * Firebase GetTokenResult and hands it to the target callback.
 */
package app.listeners;

import com.tornevo.core.activity.OTPAuthenticationActivity;
import com.tornevo.core.activity.OTPAuthenticationActivity$OtpReceiveListener;
import com.tornevo.core.receiver.AutoReadOTPReceiver;

import java.util.Objects;

public final class OtpCallback implements com.google.android.gms.tasks.OnSuccessListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                OTPAuthenticationActivity oTPAuthenticationActivity = (OTPAuthenticationActivity) this.target;
                Void voidR = (Void) obj;
                int i = OTPAuthenticationActivity.CONSTANT_UNUSED;
                Objects.requireNonNull(oTPAuthenticationActivity);
                AutoReadOTPReceiver.Companion companion = AutoReadOTPReceiver.Companion;
                // The field is static, so each success replaces the previous listener, and the
                // field keeps this listener, which holds the activity, until it is replaced.
                AutoReadOTPReceiver.listener = new OTPAuthenticationActivity$OtpReceiveListener(oTPAuthenticationActivity);
                return;
            default:
                vd.n0_2.a_2 resultCallback = (vd.n0_2.a_2) this.target;
                // The target must be of the callback type cast below, or the cast fails when the
                // task succeeds.
                String result = ((com.google.firebase.auth.GetTokenResult) obj).getToken();
                ((vd.e) resultCallback).a(result);
                return;
        }
    }

    public OtpCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
