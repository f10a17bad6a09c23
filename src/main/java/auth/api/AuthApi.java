/*
 * Builds, once at class load, the shared Api descriptor that pairs the client factory with a fresh
 * client key.
 */
package auth.api;

import com.google.android.gms.common.api.Api;

public final class AuthApi {
    public static final Api<ApiKeyOptions> API;
    public static final AuthClientFactory clientBuilder;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        clientBuilder = new AuthClientFactory();
        API = new Api<>("InternalFirebaseAuth.FIREBASE_AUTH_API", clientBuilder, clientKey);
    }
}
