/*
 * Reauthenticates with a general credential. The constructor maps the credential into a
 * CredentialRequest with autoCreate off and wraps it for the service. When the reply arrives,
 * executeRequest accepts it only if the returned user is the current user. On a match it reports
 * the user to the listener and completes with a UserSignInResult; otherwise the task fails with
 * status 17024.
 */
package auth.api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.api.Status;

import authipc.AuthFeatures;
import authipc.CredentialRequest;

public final class ReauthenticateWithCredentialRequest extends RetryState<authmodel.SignInResult, authuser.AuthListener> {
    public final authipc.CredentialSignInRequest request;

    public ReauthenticateWithCredentialRequest(authmodel.Credential credential, String str) {
        super(2);
        // A null credential throws here, before any mapping; str is handed to the mapper as is.
        Preconditions.checkNotNull(credential, "credential cannot be null");
        CredentialRequest credentialRequest = mapping.CredentialMapper.toRequest(credential, str);
        // autoCreate is cleared only here; SignInWithCredentialRequest sends the mapped request as
        // the mapper returns it.
        credentialRequest.autoCreate = false;
        this.request = new authipc.CredentialSignInRequest(credentialRequest);
    }

    @Override
    public final TaskApiCall<AuthClient, authmodel.SignInResult> createOptions() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        builder.setFeatures((featureCheckDisabled || featureCheckBypassed) ? null : new Feature[]{AuthFeatures.feature});
        builder.run(new runners.CallRunner(this, 9));
        return builder.build();
    }

    @Override
    public final void executeRequest() {
        authuser.UserRecord result = RetryPolicy.buildUser(app, response);
        // The reauthenticated user must match the current user.
        if (!currentUser.getUserId().equalsIgnoreCase(result.info.userId)) {
            setFailure(new Status(17024, null));
        } else {
            listener.onUserChanged(token, result);
            setResult(new authuser.UserSignInResult(result));
        }
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithCredentialWithData";
    }
}
