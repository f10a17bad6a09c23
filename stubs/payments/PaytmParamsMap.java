/** Stand-in: library internal component builder that VideoItemBinding names under this name; the served library keeps it private. Only the members called. */
package payments;

import android.content.Context;

public final class PaytmParamsMap {
    public final Context context;

    public PaytmParamsMap(Context context) {
        this.context = context;
    }
}
