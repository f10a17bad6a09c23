package rpc;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in: firebase-iid's internal token request client, which the served FirebaseInstanceId
 * keeps in a private field; app/ui/binding/ReportVideoBinding builds one over the instance and
 * asks it through the served public getToken. Only the members called.
 */
public final class RequestClient {
    public final Executor executor = Executors.newSingleThreadExecutor();
    private final FirebaseInstanceId instanceId;

    public RequestClient(FirebaseInstanceId instanceId) {
        this.instanceId = instanceId;
    }

    /** Asks for the token of the sender (authorized entity) and scope. */
    public Task<String> sendRequest(String id, String authorizedEntity, String scope, Bundle extras) {
        return Tasks.call(executor, () -> instanceId.getToken(authorizedEntity, scope));
    }

    public Task<String> handleResponse(Task<String> request) {
        return request;
    }
}
