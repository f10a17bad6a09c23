/*
 * Links an email credential to the current user. The constructor rejects credentials whose two
 * checked fields are null or empty, and on completion the service's account info is turned into a
 * signed-in user that becomes the result.
 */
package auth.api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;

import authipc.AuthFeatures;

public final class LinkEmailCall extends RetryState<authmodel.SignInResult, authuser.AuthListener> {
    public final authmodel.EmailCredential credential;

    public LinkEmailCall(authmodel.EmailCredential credential) {
        super(2);
        this.credential = credential;
        Preconditions.checkNotEmpty(credential.v, "email cannot be null");
        Preconditions.checkNotEmpty(credential.w, "password cannot be null");
    }

    @Override
    public final TaskApiCall<AuthClient, authmodel.SignInResult> createOptions() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        builder.setFeatures(!this.featureCheckDisabled && !this.featureCheckBypassed ? new Feature[]{AuthFeatures.feature} : null);
        builder.run(new ze.c_2(this, 8));
        return builder.build();
    }

    @Override
    public final String getOperationName() {
        return "linkEmailAuthCredential";
    }

    @Override
    public final void executeRequest() {
        // Runs after the completion handler has stored token and response; the user built from
        // that response is reported to the listener first, then wrapped as the task result.
        authuser.UserRecord signedInUser = RetryPolicy.buildSignInRequest(this.app, response);

        listener.onUserChanged(this.token, signedInUser);
        setResult(new authuser.UserSignInResult(signedInUser));
    }
}
