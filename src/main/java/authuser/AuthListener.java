/*
 * A single callback that is handed the token and the user record together.
 */
package authuser;

/** Told of the user and tokens a request signed in. */
public interface AuthListener {
    void onUserChanged(fa.y0_2 token, UserRecord user);
}
