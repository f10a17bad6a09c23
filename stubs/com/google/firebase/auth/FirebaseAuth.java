// Stand-in for firebase-auth's FirebaseAuth, which no registry serves here. Its requests go
// through the project's own copies of the library's internals (auth/api) to the sign-in service
// stand-in (auth.SignInService); the Firebase project's key comes from FirebaseApp's options.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import auth.SignedInUser;
import auth.api.ApiKeyOptions;
import auth.api.GetAccessTokenCall;
import auth.api.RetryPolicy;
import auth.api.RetryState;
import authuser.AuthListener;
import authuser.UserRecord;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The sign-in entry point. One instance serves every app name. f is the signed-in user, null
 * when nobody is signed in, and token its tokens.
 */
public class FirebaseAuth implements AuthListener {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The signed-in user, or null. */
    public SignedInUser f;
    private fa.y0_2 token;
    private RetryPolicy requests;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(String appName) {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    /** Signs in with credential; the task's result is the signed-in user's AuthResult. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Task signInWithCredential(authmodel.Credential credential) {
        return send(new auth.api.SignInWithCredentialRequest(credential, null));
    }

    public synchronized void signOut() {
        // Only clears memory; the library's signOut also removes the stored user and tells its
        // auth state listeners.
        f = null;
        token = null;
    }

    @Override
    public synchronized void onUserChanged(fa.y0_2 token, UserRecord user) {
        this.f = user;
        this.token = token;
    }

    /** The current user's ID token. */
    @SuppressWarnings("rawtypes")
    public Task a(boolean forceRefresh) {
        return e(f, forceRefresh);
    }

    /** An ID token for user, which must be the signed-in one. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public synchronized Task e(SignedInUser user, boolean forceRefresh) {
        if (user == null || user != f) {
            return Tasks.forException(new FirebaseAuthException("ERROR_NO_SIGNED_IN_USER", "No user is signed in"));
        }
        GetAccessTokenCall call = new GetAccessTokenCall(token.v);
        call.currentUser = (UserRecord) user;
        return send(call);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private synchronized Task send(RetryState request) {
        // Always the default app, even for an instance asked for by app name; the library sends
        // requests for its own app.
        FirebaseApp app = FirebaseApp.getInstance();
        if (requests == null) {
            requests = new RetryPolicy(app.getApplicationContext(), new ApiKeyOptions(app.getOptions().getApiKey()));
        }
        request.app = app;
        request.listener = this;
        return requests.runCall(requests.retry(request), request);
    }
}
