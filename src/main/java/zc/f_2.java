package zc;

import java.util.Map;

/** An access token and the claims it carries. */
public final class f_2 {
    public final String token;
    public final Map<String, Object> claims;

    public f_2(String token, Map<String, Object> claims) {
        this.token = token;
        this.claims = claims;
    }
}
