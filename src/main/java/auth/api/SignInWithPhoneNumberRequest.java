/*
 * Signs in with a phone credential paired with a string in a ContextHost. When the reply arrives,
 * the rebuilt user record is reported to the listener and the task completes with a
 * UserSignInResult, with no user ID check.
 */
package auth.api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;

import authipc.AuthFeatures;
import authipc.ContextHost;

import java.util.Objects;

public final class SignInWithPhoneNumberRequest extends RetryState<authmodel.SignInResult, authuser.AuthListener> {
    public final ContextHost request;

    public SignInWithPhoneNumberRequest(authmodel.PhoneCredential credential, String str) {
        super(2);
        // A null credential throws a NullPointerException here; autoCreate is left as given,
        // unlike in ReauthenticateWithPhoneCredentialRequest, which clears it.
        Objects.requireNonNull(credential, "null reference");
        this.request = new ContextHost(credential, str);
    }

    @Override
    public final TaskApiCall<AuthClient, authmodel.SignInResult> createOptions() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        builder.setFeatures((featureCheckDisabled || featureCheckBypassed) ? null : new Feature[]{AuthFeatures.feature});
        builder.run(new invokers.CallInvoker(this, 12));
        return builder.build();
    }

    @Override
    public final void executeRequest() {
        // The listener hears of the user before setResult completes the task.
        authuser.UserRecord result = RetryPolicy.buildUser(app, response);
        listener.onUserChanged(token, result);
        setResult(new authuser.UserSignInResult(result));
    }

    @Override
    public final String getOperationName() {
        return "signInWithPhoneNumber";
    }
}
