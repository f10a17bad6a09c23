/*
 * Waits for the client pair from initAsync, then sends a RetryState's call on one of the two
 * clients and returns the resulting Task. A failed load and a missing client both come back as
 * failed tasks instead of thrown exceptions, so callers always get a Task. buildUser only forwards
 * to RetryPolicy.
 */
package auth.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Runs requests on the auth clients once they are loaded: on the first client, or on the second
 * when the first could not run the request.
 */
public abstract class RetryHandler<O extends AuthOptions> {
    /** Loads the pair of clients; later calls give the same load. */
    public abstract Future<ClientPair<O>> initAsync();

    /** Sends the request again, on the second client when its API was unsupported on the first. */
    public final <R> Task<R> retry(RetryState<R, ?> state) {
        ClientPair<O> clients;
        try {
            // get() blocks the calling thread until the load finishes or fails.
            clients = initAsync().get();
        } catch (ExecutionException e) {
            // The load's own exception is passed on when it is an Exception. An Error cause keeps
            // the ExecutionException wrapper, because forException takes only an Exception.
            return Tasks.forException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that get() cleared, so code further up the thread still
            // sees the interrupt.
            Thread.currentThread().interrupt();
            return Tasks.forException(e);
        }
        GoogleApi<O> api = state.apiUnsupported ? clients.secondClient : clients.firstClient;
        // When the chosen side of the pair has no client, the task fails with API_NOT_CONNECTED
        // and the request's operation name in the message.
        if (api == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                    "No auth module is available for " + state.getOperationName())));
        }
        return api.doRead(state.buildMethod());
    }

    /** The user an account-info answer describes. */
    public static authuser.UserRecord buildUser(FirebaseApp app, fa.v0_2 accountInfo) {
        return RetryPolicy.buildSignInRequest(app, accountInfo);
    }
}
