/*
 * Holds the name of the app whose user's token is refreshed, plus the class-wide logger that its
 * failure listener writes to.
 */
package token;

import java.util.logging.Logger;

/** Refreshes the ID token of the signed-in user of an app in the background. */
public final class TokenRefresher {
    public static final Logger logger = Logger.getLogger("TokenRefresher");

    public final String appName;

    public TokenRefresher(String appName) {
        this.appName = appName;
    }
}
