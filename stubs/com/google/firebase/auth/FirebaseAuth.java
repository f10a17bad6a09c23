// Stand-in for firebase-auth's FirebaseAuth, which no registry serves here: sign-in is a service
// that is not rebuilt, so nobody is signed in unless a test sets a user with setCurrentUser.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import auth.SignedInUser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The sign-in entry point. One instance serves every app name. f is the signed-in user, null
 * when nobody is signed in; token requests fail, as there is no sign-in service to issue tokens.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The signed-in user, or null. */
    public SignedInUser f;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(String appName) {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    /** Signs the user in without a sign-in service; a test's own call. */
    public void setCurrentUser(SignedInUser user) {
        f = user;
    }

    public void signOut() {
        f = null;
    }

    /** The current user's ID token: a failed task, as no service issues tokens. */
    @SuppressWarnings("rawtypes")
    public Task a(boolean forceRefresh) {
        return noTokenService();
    }

    /** An ID token for user: a failed task, as no service issues tokens. */
    @SuppressWarnings("rawtypes")
    public Task e(SignedInUser user, boolean forceRefresh) {
        return noTokenService();
    }

    @SuppressWarnings("rawtypes")
    private Task noTokenService() {
        FirebaseAuthException reason = f == null
                ? new FirebaseAuthException("ERROR_NO_SIGNED_IN_USER", "No user is signed in")
                : new FirebaseAuthException("ERROR_INTERNAL_ERROR", "No sign-in service issues tokens here");
        return Tasks.forException(reason);
    }
}
