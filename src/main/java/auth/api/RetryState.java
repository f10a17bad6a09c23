/*
 * Holds the mutable state of one auth request while it goes from the runner to the service and
 * back, and completes the request's task through completionSource. Subclasses supply the call in
 * createOptions and convert the answer in executeRequest. buildMethod is the RetryContext entry
 * point and always defers to createOptions. completionSource must be set before setResult or
 * setFailure runs, or they throw NullPointerException.
 */
package auth.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

/**
 * One sign-in request to the auth service. R is the result it gives, C the listener told of the
 * signed-in user. A runner stores the task to complete in completionSource and sends the request;
 * the service's answer fills token and response, executeRequest then turns them into the result.
 * apiUnsupported is set when the first client could not run the call, so it is retried on the
 * second.
 */
public abstract class RetryState<R, C> implements RetryContext<AuthClient, R> {
    public final int actionCode;
    public boolean featureCheckDisabled;
    public boolean featureCheckBypassed;
    public boolean apiUnsupported;

    public FirebaseApp app;
    public authuser.UserRecord currentUser;
    public C listener;
    public fa.y0_2 token;
    public fa.v0_2 response;

    public bd.g_2 statusListener;
    public authmodel.Credential pendingCredential;
    public String failureDetail;
    public String failureExtra;

    public TaskCompletionSource<R> completionSource;

    protected RetryState(int actionCode) {
        this.actionCode = actionCode;
    }

    /** The call that sends this request. */
    public abstract TaskApiCall<AuthClient, R> createOptions();

    /** Turns the service's answer into the result. */
    public abstract void executeRequest();

    @Override
    public final TaskApiCall<AuthClient, R> buildMethod() {
        return createOptions();
    }

    public final void setResult(R result) {
        // trySetResult leaves an already completed task as it is, so only the first result or
        // failure counts.
        completionSource.trySetResult(result);
    }

    public final void setFailure(Status status) {
        // The status is wrapped in an ApiException, so callers read its code from the task's
        // exception.
        completionSource.trySetException(new ApiException(status));
    }
}
