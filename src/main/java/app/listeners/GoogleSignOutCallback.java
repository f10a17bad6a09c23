/*
 * Runs when a Google sign-out task completes and clears the GOOGLE_SIGN_IN preference flag; the
 * task result is never checked, so the flag is cleared even if sign-out failed.
 */
package app.listeners;

import app.logging.Logger2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class GoogleSignOutCallback implements OnCompleteListener {
    public final PaymentActivity owner;

    public GoogleSignOutCallback(PaymentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        owner.preferences.edit().putBoolean("GOOGLE_SIGN_IN", false).apply();
        Logger2.debug("Google SignOut Success:");
    }
}
