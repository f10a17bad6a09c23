/*
 * Signs in with a general credential, mapped by CredentialMapper together with str and wrapped in
 * a CredentialSignInRequest. When the reply arrives, the rebuilt user record is passed to the
 * listener and the task completes with a UserSignInResult; no user ID is compared.
 */
package auth.api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;

import authipc.AuthFeatures;

public final class SignInWithCredentialRequest extends RetryState<authmodel.SignInResult, authuser.AuthListener> {
    public final authipc.CredentialSignInRequest request;

    public SignInWithCredentialRequest(authmodel.Credential credential, String str) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null");
        // A null credential fails the precondition above; the mapped request keeps whatever
        // autoCreate the mapper set, whereas the reauthenticate variant forces it off.
        this.request = new authipc.CredentialSignInRequest(mapping.CredentialMapper.toRequest(credential, str));
    }

    @Override
    public final TaskApiCall<AuthClient, authmodel.SignInResult> createOptions() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        builder.setFeatures((featureCheckDisabled || featureCheckBypassed) ? null : new Feature[]{AuthFeatures.feature});
        builder.run(new runners.CallRunner(this, 10));
        return builder.build();
    }

    @Override
    public final void executeRequest() {
        // The returned user becomes the result with no check against a current user, unlike the
        // reauthenticate requests.
        authuser.UserRecord result = RetryPolicy.buildUser(app, response);
        listener.onUserChanged(token, result);
        setResult(new authuser.UserSignInResult(result));
    }

    @Override
    public final String getOperationName() {
        return "signInWithCredential";
    }
}
