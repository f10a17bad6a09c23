package auth.api;

import authipc.AuthFeatures;

public final class SignInWithCredentialRequest extends RetryState<authmodel.SignInResult, authuser.AuthListener> {
    public final authipc.CredentialSignInRequest request;

    public SignInWithCredentialRequest(authmodel.Credential credential, String str) {
        super(2);
        checks.Checks.checkNotNull(credential, "credential cannot be null");
        // The mapped request keeps its default autoCreate, unlike reauthentication, which clears
        // it.
        this.request = new authipc.CredentialSignInRequest(mapping.CredentialMapper.toRequest(credential, str));
    }

    @Override
    public final apicall.ApiCall<AuthClient, authmodel.SignInResult> createOptions() {
        apicall.ApiCall.Builder builder = apicall.ApiCall.builder();
        builder.autoResolve = false;
        builder.features = (featureCheckDisabled || featureCheckBypassed) ? null : new playservices.ApiFeature[]{AuthFeatures.feature};
        builder.runner = new runners.CallRunner(this, 10);
        return builder.build();
    }

    @Override
    public final void executeRequest() {
        // Any user returned replaces the current one through the listener; no id check is done
        // when signing in.
        authuser.UserRecord result = RetryPolicy.buildUser(app, response);
        listener.onUserChanged(token, result);
        setResult(new authuser.UserSignInResult(result));
    }

    @Override
    public final String getOperationName() {
        return "signInWithCredential";
    }
}
