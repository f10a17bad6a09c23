/*
 * Builds and caches Google sign-in options that ask for an ID token for the app's web client and
 * for the user's email.
 */
package app.ui2;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.starwebindia.shubhamclassesapp.R;

public final class GoogleSignInHelper {
    public static GoogleSignInHelper instance;
    public GoogleSignInOptions options;

    public final GoogleSignInOptions getSignInOptions(Context context) {
        // Built on the first call only; later calls return the cached options and ignore the
        // context passed in.
        if (this.options == null) {
            // Default sign-in with an ID token for the web client id and the email scope.
            this.options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(context.getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();
        }
        return this.options;
    }
}
