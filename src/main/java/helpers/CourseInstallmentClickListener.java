/*
 * Keeps a BroadcastReceiver and a Context together in two final fields set at construction, so the
 * pair can be passed around as one value.
 */
package helpers;

import android.content.BroadcastReceiver;
import android.content.Context;

/** A broadcast receiver with the context it receives in; posted tasks hand it intents. */
public final class CourseInstallmentClickListener {
    public final BroadcastReceiver receiver;
    public final Context context;

    public CourseInstallmentClickListener(BroadcastReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }
}
