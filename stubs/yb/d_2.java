/** Stand-in: library internal query helper that ProviderFactory names under this name; the served library keeps it private. Only the members called. */
package yb;

import android.content.Context;

public final class d_2 {
    public final Context context;

    public d_2(Context context) {
        this.context = context;
    }
}
