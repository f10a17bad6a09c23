/*
 * Links a phone credential to the current user and, once the service answers, reports and returns
 * the resulting signed-in user.
 */
package auth.api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;

import authipc.AuthFeatures;

import app.ui.binding.d3_2;

public final class LinkPhoneCall extends RetryState<authmodel.SignInResult, authuser.AuthListener> {
    public final authmodel.PhoneCredential credential;

    public LinkPhoneCall(authmodel.PhoneCredential credential) {
        super(2);
        // Unlike the email link call, no field check is done here, so any credential, including
        // null, is accepted at construction.
        this.credential = credential;
    }

    @Override
    public final TaskApiCall<AuthClient, authmodel.SignInResult> createOptions() {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setAutoResolveMissingFeatures(false);
        builder.setFeatures(!this.featureCheckDisabled && !this.featureCheckBypassed ? new Feature[]{AuthFeatures.feature} : null);
        builder.run(new d3_2(this, 7));
        return builder.build();
    }

    @Override
    public final String getOperationName() {
        return "linkPhoneAuthCredential";
    }

    @Override
    public final void executeRequest() {
        authuser.UserRecord signedInUser = RetryPolicy.buildSignInRequest(app, response);

        // The listener is notified before setResult, keeping the same order as the other link
        // calls.
        listener.onUserChanged(token, signedInUser);
        setResult(new authuser.UserSignInResult(signedInUser));
    }
}
