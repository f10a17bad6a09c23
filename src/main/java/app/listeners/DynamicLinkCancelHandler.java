package app.listeners;

import android.content.Intent;

import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.SplashActivity;

import java.util.Objects;

public final class DynamicLinkCancelHandler implements ra.b_2 {

    public final DynamicLinksActivity activity;

    public DynamicLinkCancelHandler(DynamicLinksActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void c() {
        DynamicLinksActivity activity = this.activity;
        int i = DynamicLinksActivity.CODE;
        Objects.requireNonNull(activity);
        cm.a_2.b("Cancelled");
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }
}
