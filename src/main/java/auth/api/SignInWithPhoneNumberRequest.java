package auth.api;

import authipc.AuthFeatures;
import authipc.ContextHost;

import java.util.Objects;

public final class SignInWithPhoneNumberRequest extends RetryState<authmodel.SignInResult, authuser.AuthListener> {
    public final ContextHost request;

    public SignInWithPhoneNumberRequest(authmodel.PhoneCredential credential, String str) {
        super(2);
        // Null credentials fail fast with a NullPointerException here rather than in ContextHost.
        Objects.requireNonNull(credential, "null reference");
        this.request = new ContextHost(credential, str);
    }

    @Override
    public final apicall.ApiCall<AuthClient, authmodel.SignInResult> createOptions() {
        apicall.ApiCall.Builder builder = apicall.ApiCall.builder();
        builder.autoResolve = false;
        builder.features = (featureCheckDisabled || featureCheckBypassed) ? null : new playservices.ApiFeature[]{AuthFeatures.feature};
        // Runner argument 12 is unique among these requests.
        builder.runner = new invokers.CallInvoker(this, 12);
        return builder.build();
    }

    @Override
    public final void executeRequest() {
        // The returned user replaces the current one with no check against an existing user.
        authuser.UserRecord result = RetryPolicy.buildUser(app, response);
        listener.onUserChanged(token, result);
        setResult(new authuser.UserSignInResult(result));
    }

    @Override
    public final String getOperationName() {
        return "signInWithPhoneNumber";
    }
}
