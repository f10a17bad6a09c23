package f;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import auth.api.AuthClient;
import auth.api.CompletionHandler;
import auth.api.RetryState;

/**
 * Sends a token request to the auth service (kind 9: GetAccessTokenCall). The request's task is completed through the CompletionHandler
 * the call is sent with.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class o_2 implements RemoteCall {
    public final RetryState request;
    public final int kind;

    public o_2(RetryState request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        request.completionSource = (TaskCompletionSource) completionSource;
        CompletionHandler callback = new CompletionHandler(request);
        switch (kind) {
            case 9:
                ((AuthClient) client).getService().updateProfile(((auth.api.GetAccessTokenCall) request).refreshToken, callback);
                break;
            default:
                throw new IllegalStateException("Unknown call kind " + kind);
        }
    }
}
