/*
 * Subclasses supply only send. The final accept runs when the call is executed: it stores the
 * task's completion source on the request and then sends through the connected client's service.
 */
package auth.api;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Sends one request to the auth service: kind picks the service method. The request's task is
 * completed through the CompletionHandler the call is sent with.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class AuthCall implements RemoteCall {
    public final RetryState request;
    public final int kind;

    protected AuthCall(RetryState request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void accept(Object client, Object completionSource) {
        // This must be set before send, because the CompletionHandler wrapped around request
        // completes the task through this field.
        request.completionSource = (TaskCompletionSource) completionSource;
        // The client must be an AuthClient, and getService throws if that client is not connected.
        send(((AuthClient) client).getService(), new CompletionHandler(request));
    }

    /** Sends the request of this kind to service. */
    protected abstract void send(AuthService service, CompletionHandler callback);
}
