/*
 * The failure callback for a refresh task's token request; it only logs, at warning level, through
 * TokenRefresher's shared logger.
 */
package token;

import com.google.android.gms.tasks.OnFailureListener;

import app.billing.tasks.DispatchRunnable;

/** Logs a failed token refresh started by a refresh task. */
public final class TokenRefreshListener implements OnFailureListener {
    public final DispatchRunnable task;

    public TokenRefreshListener(DispatchRunnable task) {
        this.task = task;
    }

    @Override
    public void onFailure(Exception e) {
        // Only the message is logged, not the stack trace.
        TokenRefresher.logger.warning("Failed to refresh token: " + e.getMessage());
    }
}
