/*
 * Holds one ID token string, set once when the object is built.
 */
package auth;

/** An ID token of the signed-in user. */
public class FirebaseTokenResult {
    public final String token;

    public FirebaseTokenResult(String token) {
        this.token = token;
    }
}
