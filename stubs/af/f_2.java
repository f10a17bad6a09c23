// Stand-in for firebase-config's component (shrunk name f_2), which no registry serves here; a
// FirebaseApp hands it out through RemoteConfigRegistrar.
package af;

import android.content.Context;

/**
 * Makes the app's one remote config object.
 */
public class f_2 {
    private final Context context;
    private a_2 config;

    public f_2(Context context) {
        this.context = context;
    }

    /** The default remote config, made on first use. */
    public synchronized a_2 c() {
        if (config == null) {
            config = new a_2(context);
        }
        return config;
    }
}
