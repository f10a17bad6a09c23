/*
 * Passes a task's outcome on to a TaskCompletionSource. Success sets the result, failure sets the
 * exception, and a cancelled completion sets a CancellationException. Every write uses a try
 * method, so the first callback to arrive wins and later ones are ignored instead of throwing.
 */
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;

/**
 * Chains a continuation that returns a task: once the continuation's task finishes, its outcome
 * completes completionSource.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ContinuationCallback implements OnSuccessListener, OnFailureListener, OnCompleteListener {
    public final Continuation continuation;
    public final TaskCompletionSource completionSource;

    public ContinuationCallback(Continuation continuation, TaskCompletionSource completionSource) {
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public void onSuccess(Object result) {
        // trySetResult returns false rather than throwing when the source is already complete.
        completionSource.trySetResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        completionSource.trySetException(e);
    }

    @Override
    public void onComplete(Task task) {
        // Cancellation needs its own path: a cancelled task is neither a success nor a failure,
        // and without this check the source would never complete.
        if (task.isCanceled()) {
            completionSource.trySetException(new CancellationException("Task was cancelled"));
        }
    }
}
