/** Stand-in: library internal service instance that ProviderFactory names under this name; the served library keeps it private. Only the members called. */
package yb;

import android.content.Context;

public final class o_2 {
    public final Context context;
    public final Object source;

    public o_2(Context context, Object source) {
        this.context = context;
        this.source = source;
    }
}
