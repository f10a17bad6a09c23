/*
 * Dispatches MainActivity clicks by action. Action 0 opens a fixed channel URL through
 * AppUtils.openUrl, and 1 runs performSearch with an empty query. Action 2, like any other value,
 * makes the coupon layout visible.
 */
package app.listeners;

import android.view.View;

import com.tornevo.core.activity.MainActivity;
import app.ui2.AppUtils;

import java.util.Objects;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public MainActivityClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                // A null activity fails here with NullPointerException before openUrl is reached.
                Objects.requireNonNull(mainActivity);
                AppUtils.openUrl("https://t.me/example_channel", mainActivity);
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                mainActivity2.performSearch("");
                return;
            case 2:
                this.activity.couponBinding.couponLayout.setVisibility(View.VISIBLE);
                return;
            default:
                // This is identical to case 2, so every action above 1 only reveals the coupon
                // layout.
                this.activity.couponBinding.couponLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
