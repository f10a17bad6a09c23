/*
 * Wraps one UserRecord and returns it unchanged from getUser; a null user is returned as null.
 */
package authuser;

/** A sign-in that signed in user. */
public final class UserSignInResult implements authmodel.SignInResult {
    public final UserRecord user;

    public UserSignInResult(UserRecord user) {
        this.user = user;
    }

    @Override
    public UserRecord getUser() {
        return user;
    }
}
