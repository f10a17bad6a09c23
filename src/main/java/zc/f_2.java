/*
 * Adds a claims map to the token that FirebaseTokenResult holds.
 */
package zc;

import java.util.Map;

/** An access token and the claims it carries; the listeners read it as a FirebaseTokenResult. */
public final class f_2 extends auth.FirebaseTokenResult {
    public final Map<String, Object> claims;

    public f_2(String token, Map<String, Object> claims) {
        super(token);
        // Stores the reference it is given, so a null or later-changed map is seen as it is.
        this.claims = claims;
    }
}
