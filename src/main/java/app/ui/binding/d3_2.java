/*
 * A RemoteCall that is run with the connected client and the task completion source of the call.
 * accept stores that source on the request, wraps the request in a CompletionHandler and then
 * dispatches on kind. Only kind 7 is handled, and it sends the request's credential through the
 * service's linkWithPhoneCredential.
 */
package app.ui.binding;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import auth.api.AuthClient;
import auth.api.CompletionHandler;
import auth.api.RetryState;

/**
 * Sends a phone link request to the auth service (kind 7: LinkPhoneCall, for the signed-in user'\''s access token). The request's task is completed through the CompletionHandler
 * the call is sent with.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class d3_2 implements RemoteCall {
    public final RetryState request;
    public final int kind;

    public d3_2(RetryState request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        // Set before the service call, so the CompletionHandler built from this request can
        // complete the task when the result arrives.
        request.completionSource = (TaskCompletionSource) completionSource;
        CompletionHandler callback = new CompletionHandler(request);
        switch (kind) {
            case 7:
                ((AuthClient) client).getService().linkWithPhoneCredential(request.token == null ? null : request.token.w,
                        ((auth.api.LinkPhoneCall) request).credential, callback);
                break;
            default:
                // Any other kind fails here, after completionSource has already been stored on the
                // request.
                throw new IllegalStateException("Unknown call kind " + kind);
        }
    }
}
