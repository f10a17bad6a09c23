/*
 * Immutable holder bundling two API clients of the same options type with a versions object, all
 * fixed at construction.
 */
package auth.api;

import com.google.android.gms.common.api.GoogleApi;

public final class ClientPair<O extends AuthOptions> {
    public final GoogleApi<O> firstClient;
    public final versions.ModuleVersions settings;
    public final GoogleApi<O> secondClient;

    public ClientPair(GoogleApi<O> firstClient, GoogleApi<O> secondClient, versions.ModuleVersions settings) {
        this.firstClient = firstClient;
        this.secondClient = secondClient;
        this.settings = settings;
    }
}
