/*
 * Signs in with an email, a password and a third string packed into an EmailPasswordRequest. The
 * constructor rejects a missing email or password before anything is sent. When the reply arrives,
 * the rebuilt user record goes to the listener and then completes the task as a UserSignInResult.
 */
package auth.api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;

import authipc.AuthFeatures;
import authipc.EmailPasswordRequest;

public final class SignInWithEmailAndPasswordRequest extends RetryState<authmodel.SignInResult, authuser.AuthListener> {
    public final EmailPasswordRequest request;

    public SignInWithEmailAndPasswordRequest(String str, String str2, String str3) {
        super(2);
        // Both checks reject null as well as empty strings; for example, an email of "" throws
        // before any request is built, while str3 is passed on unchecked.
        Preconditions.checkNotEmpty(str, "email cannot be null or empty");
        Preconditions.checkNotEmpty(str2, "password cannot be null or empty");
        this.request = new EmailPasswordRequest(str, str2, str3);
    }

    @Override
    public final TaskApiCall<AuthClient, authmodel.SignInResult> createOptions() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        builder.setFeatures((featureCheckDisabled || featureCheckBypassed) ? null : new Feature[]{AuthFeatures.feature});
        builder.run(new handlers.CallHandler(this, 11));
        return builder.build();
    }

    @Override
    public final void executeRequest() {
        // No comparison with a current user is made; the user built from the reply is reported as
        // is.
        authuser.UserRecord result = RetryPolicy.buildUser(app, response);
        listener.onUserChanged(token, result);
        setResult(new authuser.UserSignInResult(result));
    }

    @Override
    public final String getOperationName() {
        return "signInWithEmailAndPassword";
    }
}
