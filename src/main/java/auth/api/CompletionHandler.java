package auth.api;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class CompletionHandler extends AuthStub {
    public final RetryState operation;

    public CompletionHandler(RetryState retryState) {
        this.operation = retryState;
    }

    public final void notSupported() {
        Objects.requireNonNull(this.operation);
        // Always ends in a NullPointerException, whether or not operation is set.
        throw null;
    }

    /**
     * The service's answer to a request it served: the user's tokens and, for a sign-in, the
     * account's info, which the request turns into its result.
     */
    public final void completeWithUser(fa.y0_2 token, fa.v0_2 accountInfo) {
        this.operation.token = token;
        this.operation.response = accountInfo;
        this.operation.executeRequest();
    }

    public final void completeWith(Status status, authmodel.Credential credential, String str, String str2) {
        bd.g_2 listener = this.operation.statusListener;
        if (listener != null) {
            listener.a(status);
        }
        // The credential and both detail strings are stored before deliverFailure, so failure
        // handling can read them.
        this.operation.pendingCredential = credential;
        this.operation.failureDetail = str;
        this.operation.failureExtra = str2;
        bd.g_2 updatedListener = this.operation.statusListener;
        if (updatedListener != null) {
            updatedListener.a(status);
        }
        this.operation.setFailure(status);
    }
}
