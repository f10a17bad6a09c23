// Stand-in for firebase-auth's FirebaseUser, which no registry serves here: a signed-in user of
// an app, made only by a test that signs someone in (FirebaseAuth.setCurrentUser).
package auth;

import com.google.firebase.FirebaseApp;

/**
 * A signed-in user and the app it signed in to.
 */
public class SignedInUser {
    private final FirebaseApp app;

    public SignedInUser(FirebaseApp app) {
        this.app = app;
    }

    public FirebaseApp getApp() {
        return app;
    }
}
