package yb;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import auth.api.AuthClient;
import auth.api.CompletionHandler;
import auth.api.RetryState;

/**
 * Sends a link request to the auth service (kind 9: LinkFederatedCall). The request's task is completed through the CompletionHandler
 * the call is sent with.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class g_2 implements RemoteCall {
    public final RetryState request;
    public final int kind;

    public g_2(RetryState request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        request.completionSource = (TaskCompletionSource) completionSource;
        CompletionHandler callback = new CompletionHandler(request);
        switch (kind) {
            case 9:
                ((AuthClient) client).getService().linkWithCredential(((auth.api.LinkFederatedCall) request).credential, callback);
                break;
            default:
                throw new IllegalStateException("Unknown call kind " + kind);
        }
    }
}
