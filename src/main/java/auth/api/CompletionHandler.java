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
