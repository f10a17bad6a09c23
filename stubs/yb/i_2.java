/** Stand-in: library internal context source that ProviderFactory names under this name; the served library keeps it private. Only the members called. */
package yb;

import android.content.Context;

public class i_2 implements ec.b0 {
    public final Context context;

    public i_2(Context context) {
        this.context = context;
    }

    @Override
    public Context c() {
        return context;
    }
}
