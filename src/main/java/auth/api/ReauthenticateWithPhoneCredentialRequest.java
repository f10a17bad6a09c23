/*
 * Reauthenticates with a phone credential paired with a string in a ContextHost. The reply's user
 * is accepted only when its ID matches the current user's, ignoring case; then the listener is
 * told and the task completes with a UserSignInResult. Any other ID fails the task with status
 * 17024.
 */
package auth.api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.api.Status;

import authipc.AuthFeatures;
import authipc.ContextHost;

public final class ReauthenticateWithPhoneCredentialRequest extends RetryState<authmodel.SignInResult, authuser.AuthListener> {
    public final ContextHost request;

    public ReauthenticateWithPhoneCredentialRequest(authmodel.PhoneCredential credential, String str) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null");
        // autoCreate is cleared on the caller's own PhoneCredential object before wrapping, so the
        // change also shows through any other reference to that credential.
        credential.autoCreate = false;
        this.request = new ContextHost(credential, str);
    }

    @Override
    public final TaskApiCall<AuthClient, authmodel.SignInResult> createOptions() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        builder.setFeatures((featureCheckDisabled || featureCheckBypassed) ? null : new Feature[]{AuthFeatures.feature});
        builder.run(new invokers.CallInvoker(this, 11));
        return builder.build();
    }

    @Override
    public final void executeRequest() {
        authuser.UserRecord result = RetryPolicy.buildUser(app, response);
        // The reauthenticated user must match the current user.
        if (currentUser.getUserId().equalsIgnoreCase(result.info.userId)) {
            listener.onUserChanged(token, result);
            setResult(new authuser.UserSignInResult(result));
        } else {
            setFailure(new Status(17024, null));
        }
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithPhoneCredentialWithData";
    }
}
