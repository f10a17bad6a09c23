package auth.api;

/**
 * Exposes the bound AuthService to the request classes.
 */
public interface AuthClient extends com.google.android.gms.common.api.a_2.f_2 {
    AuthService getService();
}
