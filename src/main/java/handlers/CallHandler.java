package handlers;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import auth.api.AuthClient;
import auth.api.CompletionHandler;
import auth.api.RetryState;

/**
 * Sends an email sign-in to the auth service (kind 9: SendSignInLinkToEmailRequest, 10:
 * ReauthenticateWithEmailLinkRequest, 11: SignInWithEmailAndPasswordRequest). The request's task is completed through the CompletionHandler
 * the call is sent with.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CallHandler implements RemoteCall {
    public final RetryState request;
    public final int kind;

    public CallHandler(RetryState request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        request.completionSource = (TaskCompletionSource) completionSource;
        CompletionHandler callback = new CompletionHandler(request);
        switch (kind) {
            case 9:
                ((AuthClient) client).getService().reauthenticateWithEmailLink(((auth.api.SendSignInLinkToEmailRequest) request).request, callback);
                break;
            case 10:
                ((AuthClient) client).getService().reauthenticateWithEmailLink(((auth.api.ReauthenticateWithEmailLinkRequest) request).request, callback);
                break;
            case 11:
                ((AuthClient) client).getService().signInWithEmailAndPassword(((auth.api.SignInWithEmailAndPasswordRequest) request).request, callback);
                break;
            default:
                throw new IllegalStateException("Unknown call kind " + kind);
        }
    }
}
