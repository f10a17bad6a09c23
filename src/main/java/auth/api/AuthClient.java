/*
 * API client type whose one addition is handing out the AuthService binder interface.
 */
package auth.api;

public interface AuthClient extends com.google.android.gms.common.api.Api.Client {
    AuthService getService();
}
