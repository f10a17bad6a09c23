package jobs;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Stand-in: firebase-iid's internal continuation that turns a fetched token into an
 * InstanceIdResult (the id and the token); app/ui/binding/ReportVideoBinding names it under this
 * name. Only the members called.
 */
public final class JobsCategoryBinding implements Continuation<String, InstanceIdResult> {
    private final String id;

    public JobsCategoryBinding(FirebaseInstanceId instanceId, String authorizedEntity, String scope, String id, int kind) {
        // Ignores all but id; firebase-iid also saves the fetched token in its store.
        this.id = id;
    }

    @Override
    public InstanceIdResult then(Task<String> task) {
        final String token = task.getResult();
        return new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        };
    }
}
