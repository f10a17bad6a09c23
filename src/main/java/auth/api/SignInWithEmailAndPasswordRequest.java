package auth.api;

import authipc.AuthFeatures;
import authipc.EmailPasswordRequest;

public final class SignInWithEmailAndPasswordRequest extends RetryState<authmodel.SignInResult, authuser.AuthListener> {
    public final EmailPasswordRequest request;

    public SignInWithEmailAndPasswordRequest(String str, String str2, String str3) {
        super(2);
        // Email and password must both be non-empty; the third argument is passed through
        // unchecked and may be null.
        checks.Checks.checkNotEmpty(str, "email cannot be null or empty");
        checks.Checks.checkNotEmpty(str2, "password cannot be null or empty");
        this.request = new EmailPasswordRequest(str, str2, str3);
    }

    @Override
    public final apicall.ApiCall<AuthClient, authmodel.SignInResult> createOptions() {
        apicall.ApiCall.Builder builder = apicall.ApiCall.builder();
        builder.autoResolve = false;
        builder.features = (featureCheckDisabled || featureCheckBypassed) ? null : new playservices.ApiFeature[]{AuthFeatures.feature};
        builder.runner = new handlers.CallHandler(this, 11);
        return builder.build();
    }

    @Override
    public final void executeRequest() {
        // The built user is pushed to the listener before the result completes, so observers
        // update first.
        authuser.UserRecord result = RetryPolicy.buildUser(app, response);
        listener.onUserChanged(token, result);
        setResult(new authuser.UserSignInResult(result));
    }

    @Override
    public final String getOperationName() {
        return "signInWithEmailAndPassword";
    }
}
