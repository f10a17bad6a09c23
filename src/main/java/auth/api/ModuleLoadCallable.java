/*
 * Builds the auth API clients that can be used and returns them with their version numbers in a
 * ClientPair: a client created with ready true when a local version exists, and one with ready
 * false when a remote version exists. The versions are looked up on the first call and kept in the
 * static fields v and w, so later calls and other instances reuse them. Each client gets its own
 * clone of the shared options.
 */
package auth.api;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.dynamite.DynamiteModule;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class ModuleLoadCallable implements Callable {
    public final ApiKeyOptions options;
    public final Context context;

    public ModuleLoadCallable(ApiKeyOptions testSeriesFragment, Context context) {
        this.options = testSeriesFragment;
        this.context = context;
    }

    public final GoogleApi<ApiKeyOptions> createClient(boolean useLocalModule, Context context) {
        // ready is set on the object clone returns, not on options itself, because the same
        // options feed both createClient calls.
        ApiKeyOptions testSeriesFragment = (ApiKeyOptions) this.options.clone();
        testSeriesFragment.ready = useLocalModule;
        return new AuthApiClient<>(context, AuthApi.API, testSeriesFragment, new ApiExceptionMapper());
    }

    @Override
    public final Object call() {
        GoogleApi localClient;
        GoogleApi remoteClient;
        int moduleVersion;
        // The local and remote module versions are looked up once and cached.
        if (com.paytm.pgsdk.e.v == -1 || com.paytm.pgsdk.e.w == -1) {
            // getLocalVersion gives the bundled module version; 0 means none is bundled.
            int localVersion = DynamiteModule.getLocalVersion(this.context, "com.google.firebase.auth");
            // Worked case: local version 0 forces the remote version to 1 without asking Play
            // services, so later only the remote client is built.
            if (localVersion == 0) {
                moduleVersion = 1;
            } else {
                GoogleApiAvailabilityLight playServices = GoogleApiAvailabilityLight.getInstance();
                Context context = this.context;
                int status = playServices.isGooglePlayServicesAvailable(context, 12451000);
                // The remote version is read only when the status is 0 or 2; any other status
                // leaves it 0, so no remote client is built.
                moduleVersion = (status == 0 || status == 2) ? DynamiteModule.getRemoteVersion(context, "com.google.android.gms.firebase_auth") : 0;
            }
            com.paytm.pgsdk.e.v = moduleVersion;
            com.paytm.pgsdk.e.w = localVersion;
        }
        // A zero version leaves that client null, so either slot of the ClientPair may be null.
        if (com.paytm.pgsdk.e.w != 0) {
            localClient = createClient(true, this.context);
        } else {
            localClient = null;
        }
        if (com.paytm.pgsdk.e.v != 0) {
            remoteClient = createClient(false, this.context);
        } else {
            remoteClient = null;
        }
        // The remote version comes first and the local second, matching the remote-then-local
        // order of the clients in ClientPair.
        versions.ModuleVersions versionInfo = new versions.ModuleVersions(com.paytm.pgsdk.e.v, com.paytm.pgsdk.e.w, Collections.emptyMap());
        return new ClientPair<>(remoteClient, localClient, versionInfo);
    }
}
