package runners;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import auth.api.AuthClient;
import auth.api.CompletionHandler;
import auth.api.RetryState;

/**
 * Sends a credential sign-in to the auth service (kind 9: ReauthenticateWithCredentialRequest,
 * 10: SignInWithCredentialRequest). The request's task is completed through the CompletionHandler
 * the call is sent with.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CallRunner implements RemoteCall {
    public final RetryState request;
    public final int kind;

    public CallRunner(RetryState request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        request.completionSource = (TaskCompletionSource) completionSource;
        CompletionHandler callback = new CompletionHandler(request);
        switch (kind) {
            case 9:
                ((AuthClient) client).getService().signInWithCredential(((auth.api.ReauthenticateWithCredentialRequest) request).request, callback);
                break;
            case 10:
                ((AuthClient) client).getService().signInWithCredential(((auth.api.SignInWithCredentialRequest) request).request, callback);
                break;
            default:
                throw new IllegalStateException("Unknown call kind " + kind);
        }
    }
}
