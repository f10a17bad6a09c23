/** Stand-in: Firebase common internal version extractor that app/callback/DispatchHandler names under this name; the served library keeps it private. Only the members called. */
package firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** The app's target SDK version as text, or an empty string when the app info is missing. */
    public static String a(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }
}
