/*
 * Reauthenticates with an email credential wrapped in a CreditsCheckedListener. When the reply
 * arrives it rebuilds the user record, and only if that user's ID matches the current user's,
 * ignoring case, does it notify the listener and complete with a UserSignInResult. Otherwise it
 * fails with status 17024.
 */
package auth.api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;

import com.google.android.gms.common.api.Status;

import authipc.AuthFeatures;
import authipc.CreditsCheckedListener;

public final class ReauthenticateWithEmailLinkRequest extends RetryState<authmodel.SignInResult, authuser.AuthListener> {
    public final CreditsCheckedListener request;

    public ReauthenticateWithEmailLinkRequest(authmodel.EmailCredential credential) {
        super(2);
        // SendSignInLinkToEmailRequest builds the same wrapper type, but skips the user check on
        // reply.
        this.request = new CreditsCheckedListener(credential);
    }

    @Override
    public final TaskApiCall<AuthClient, authmodel.SignInResult> createOptions() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        builder.setFeatures((featureCheckDisabled || featureCheckBypassed) ? null : new Feature[]{AuthFeatures.feature});
        builder.run(new handlers.CallHandler(this, 10));
        return builder.build();
    }

    @Override
    public final void executeRequest() {
        authuser.UserRecord result = RetryPolicy.buildUser(app, response);
        // The reauthenticated user must match the current user.
        if (!currentUser.getUserId().equalsIgnoreCase(result.info.userId)) {
            // On a mismatch the listener is not notified and the task fails instead of producing a
            // result.
            setFailure(new Status(17024, null));
        } else {
            listener.onUserChanged(token, result);
            setResult(new authuser.UserSignInResult(result));
        }
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithEmailLinkWithData";
    }
}
