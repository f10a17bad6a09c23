package invokers;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import auth.api.AuthClient;
import auth.api.CompletionHandler;
import auth.api.RetryState;

/**
 * Sends a request to the auth service (kind 10: LinkEmailAuthCredentialRequest, 11:
 * ReauthenticateWithPhoneCredentialRequest, 12: SignInWithPhoneNumberRequest). The request's task is completed through the CompletionHandler
 * the call is sent with.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CallInvoker implements RemoteCall {
    public final RetryState request;
    public final int kind;

    public CallInvoker(RetryState request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        request.completionSource = (TaskCompletionSource) completionSource;
        CompletionHandler callback = new CompletionHandler(request);
        switch (kind) {
            case 10:
                ((AuthClient) client).getService().linkWithCredential(
                        mapping.CredentialMapper.toRequest(((auth.api.LinkEmailAuthCredentialRequest) request).request, null), callback);
                break;
            case 11:
                ((AuthClient) client).getService().signInWithPhoneNumber(((auth.api.ReauthenticateWithPhoneCredentialRequest) request).request, callback);
                break;
            case 12:
                ((AuthClient) client).getService().signInWithPhoneNumber(((auth.api.SignInWithPhoneNumberRequest) request).request, callback);
                break;
            default:
                throw new IllegalStateException("Unknown call kind " + kind);
        }
    }
}
