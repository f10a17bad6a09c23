package auth.api;

import authipc.AuthFeatures;
import authipc.CreditsCheckedListener;

import app.ui.binding.DetailBinding;

public final class SendSignInLinkToEmailRequest extends RetryState<authmodel.SignInResult, authuser.AuthListener> {
    public final CreditsCheckedListener request;

    public SendSignInLinkToEmailRequest(authmodel.EmailCredential credential) {
        super(2);
        // Wraps the credential in the same request type that reauthenticateWithEmailLink uses.
        this.request = new CreditsCheckedListener(credential);
    }

    @Override
    public final apicall.ApiCall<AuthClient, authmodel.SignInResult> createOptions() {
        apicall.ApiCall.Builder builder = apicall.ApiCall.builder();
        builder.autoResolve = false;
        builder.features = (featureCheckDisabled || featureCheckBypassed) ? null : new playservices.ApiFeature[]{AuthFeatures.feature};
        // The runner is DetailBinding, built with argument 9.
        builder.runner = new DetailBinding(this, 9);
        return builder.build();
    }

    @Override
    public final void executeRequest() {
        // A successful response is turned into a user record and reported as a sign-in.
        authuser.UserRecord result = RetryPolicy.buildUser(app, response);
        listener.onUserChanged(token, result);
        setResult(new authuser.UserSignInResult(result));
    }

    @Override
    public final String getOperationName() {
        return "sendSignInLinkToEmail";
    }
}
