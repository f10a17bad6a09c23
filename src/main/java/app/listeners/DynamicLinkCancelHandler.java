/*
 * Reacts to a cancelled dynamic-link task by starting the splash screen and finishing the
 * dynamic-links activity. A cancelled lookup therefore falls back to the normal app start.
 */
package app.listeners;

import android.content.Intent;

import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.SplashActivity;

import java.util.Objects;

public final class DynamicLinkCancelHandler implements com.google.android.gms.tasks.OnCanceledListener {

    public final DynamicLinksActivity activity;

    public DynamicLinkCancelHandler(DynamicLinksActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onCanceled() {
        DynamicLinksActivity activity = this.activity;
        int i = DynamicLinksActivity.CODE;
        Objects.requireNonNull(activity);
        cm.a_2.b("Cancelled");
        activity.startActivity(new Intent(activity, SplashActivity.class));
        // Finishing after startActivity removes this screen from the back stack, so pressing back
        // on the splash screen does not return here.
        activity.finish();
    }
}
