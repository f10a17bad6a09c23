/*
 * Request reported as linkEmailAuthCredential that passes an EmailCredential to the service
 * unchanged. When the reply arrives it rebuilds the user record, reports it to the listener, and
 * completes with a UserSignInResult, without checking it against any current user.
 */
package auth.api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;

import authipc.AuthFeatures;

public final class LinkEmailAuthCredentialRequest extends RetryState<authmodel.SignInResult, authuser.AuthListener> {
    public final authmodel.EmailCredential request;

    public LinkEmailAuthCredentialRequest(authmodel.EmailCredential credential) {
        super(2);
        this.request = credential;
    }

    @Override
    public final TaskApiCall<AuthClient, authmodel.SignInResult> createOptions() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        // Features stay null when either inherited flag is set, so no feature is required;
        // otherwise the call requires AuthFeatures.feature, and auto-resolution was just turned
        // off for it.
        builder.setFeatures((featureCheckDisabled || featureCheckBypassed) ? null : new Feature[]{AuthFeatures.feature});
        builder.run(new invokers.CallInvoker(this, 10));
        return builder.build();
    }

    @Override
    public final void executeRequest() {
        // app, response, token and listener are inherited; the listener is told of the new user
        // before setResult completes the task.
        authuser.UserRecord result = RetryPolicy.buildUser(app, response);
        listener.onUserChanged(token, result);
        setResult(new authuser.UserSignInResult(result));
    }

    @Override
    public final String getOperationName() {
        return "linkEmailAuthCredential";
    }
}
