/*
 * Holds one shared Feature constant, named "firebase_auth" with version 1, and cannot be
 * instantiated.
 */
package authipc;

import com.google.android.gms.common.Feature;

/** The feature the auth service must offer for the requests here. */
public final class AuthFeatures {
    public static final Feature feature = new Feature("firebase_auth", 1L);

    private AuthFeatures() {
    }
}
