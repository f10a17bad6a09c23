/*
 * Runs on every request of ApiClient's client. It always strips the marker header, and then adds
 * the stored token unless the marker said false.
 */
package app.api;

import java.io.IOException;

import app.ui2.LoginSessionPrefs;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed-in user's session token (LoginSessionPrefs "token") as the Authorization
 * header. Requests that ApiService marks with "authorize: false" go without it; the marker header
 * itself is never sent.
 */
public final class AuthInterceptor implements Interceptor {
    public static final String MARKER_HEADER = "authorize";
    public static final String AUTH_HEADER = "Authorization";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Null when the request has no marker, which counts as needing the token. The comparison
        // ignores case, so "FALSE" also opts out.
        String marker = request.header(MARKER_HEADER);
        Request.Builder builder = request.newBuilder().removeHeader(MARKER_HEADER);
        if (!"false".equalsIgnoreCase(marker)) {
            String token = LoginSessionPrefs.getInstance().getToken();
            // With no stored token, or an empty one, the request goes out with no Authorization
            // header at all, not an empty one.
            if (token != null && !token.isEmpty()) {
                // header replaces any Authorization value the request already had.
                builder.header(AUTH_HEADER, token);
            }
        }
        return chain.proceed(builder.build());
    }
}
