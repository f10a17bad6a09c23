/*
 * Request named sendSignInLinkToEmail that wraps an EmailCredential in a CreditsCheckedListener.
 * When the reply arrives, it rebuilds the user record, reports it to the listener with the
 * inherited token, and completes with a UserSignInResult without comparing it to the current user.
 */
package auth.api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;

import authipc.AuthFeatures;
import authipc.CreditsCheckedListener;

public final class SendSignInLinkToEmailRequest extends RetryState<authmodel.SignInResult, authuser.AuthListener> {
    public final CreditsCheckedListener request;

    public SendSignInLinkToEmailRequest(authmodel.EmailCredential credential) {
        super(2);
        this.request = new CreditsCheckedListener(credential);
    }

    @Override
    public final TaskApiCall<AuthClient, authmodel.SignInResult> createOptions() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        builder.setFeatures((featureCheckDisabled || featureCheckBypassed) ? null : new Feature[]{AuthFeatures.feature});
        builder.run(new handlers.CallHandler(this, 9));
        return builder.build();
    }

    @Override
    public final void executeRequest() {
        // Unlike ReauthenticateWithEmailLinkRequest, which sends the same request type, there is
        // no user ID check here, so whatever user the reply describes is reported.
        authuser.UserRecord result = RetryPolicy.buildUser(app, response);
        listener.onUserChanged(token, result);
        setResult(new authuser.UserSignInResult(result));
    }

    @Override
    public final String getOperationName() {
        return "sendSignInLinkToEmail";
    }
}
