/** Stand-in: library internal manager that ProviderFactory builds under this name; the served library keeps it private. Only the members called. */
package yb;

import android.content.Context;

public final class f_2 {
    public final o_2 instance;
    public final d_2 query;
    public final Context context;

    public f_2(o_2 instance, d_2 query, Context context) {
        this.instance = instance;
        this.query = query;
        this.context = context;
    }
}
