/*
 * Links a federated credential to the current user, converting it to a request at construction and
 * building the signed-in user from the service's response on completion.
 */
package auth.api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;

import authipc.AuthFeatures;
import authipc.CredentialRequest;

public final class LinkFederatedCall extends RetryState<authmodel.SignInResult, authuser.AuthListener> {
    public final CredentialRequest credential;

    public LinkFederatedCall(authmodel.Credential authCredential) {
        super(2);

        // The second argument is passed as null, so the mapper gets no extra string for this
        // request.
        this.credential = mapping.CredentialMapper.toRequest(authCredential, (String) null);
    }

    @Override
    public final String getOperationName() {
        return "linkFederatedCredential";
    }

    @Override
    public final TaskApiCall<AuthClient, authmodel.SignInResult> createOptions() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        builder.setFeatures(!this.featureCheckDisabled && !this.featureCheckBypassed ? new Feature[]{AuthFeatures.feature} : null);
        builder.run(new yb.g_2(this, 9));
        return builder.build();
    }

    @Override
    public final void executeRequest() {
        // Same completion path as the other link calls: build the user, notify the listener, then
        // set the result.
        authuser.UserRecord signedInUser = RetryPolicy.buildSignInRequest(this.app, response);

        listener.onUserChanged(this.token, signedInUser);
        setResult(new authuser.UserSignInResult(signedInUser));
    }
}
