/*
 * Wraps the application-level context taken from a caller-supplied context, and fails fast when
 * either one is null.
 */
package app.event;

import android.content.Context;

import java.util.Objects;

import com.google.android.gms.common.internal.Preconditions;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        // A null context throws here, and a null application context throws on the next check.
        Objects.requireNonNull(context, "null reference");
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        appContext = applicationContext;
    }
}
