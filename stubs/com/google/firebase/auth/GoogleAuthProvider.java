// Stand-in for firebase-auth's GoogleAuthProvider, which no registry serves here: turns a Google
// account's tokens into the credential that FirebaseAuth signs in with.
package com.google.firebase.auth;

/**
 * Makes sign-in credentials of Google accounts.
 */
public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    public static authmodel.Credential getCredential(String idToken, String accessToken) {
        // No check is made here; Firebase throws IllegalArgumentException when neither token is
        // given.
        return new GoogleCredential(idToken, accessToken);
    }

    /** A Google account's ID token (and access token, if any) as a sign-in credential. */
    public static final class GoogleCredential extends authmodel.Credential {
        public final String idToken;
        public final String accessToken;

        GoogleCredential(String idToken, String accessToken) {
            this.idToken = idToken;
            this.accessToken = accessToken;
        }

        @Override
        public String getProvider() {
            return PROVIDER_ID;
        }
    }
}
