/*
 * Handles a click by running one of three actions fixed by the action code given at construction:
 * 0 starts the image upload screen from the owning fragment, 1 opens a fixed channel link through
 * the shared URL helper, and any other code calls that helper with an empty string.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.ui2.AppUtils;
import com.tornevo.core.activity.UploadImageActivity;

public final class ActionClickListener5 implements View.OnClickListener {
    public final int action;
    public final ThirdHomeFragment owner;

    public ActionClickListener5(ThirdHomeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int i = ThirdHomeFragment.NO_FLAGS;
        switch (action) {
            case 0:
                ThirdHomeFragment homeFragment = this.owner;
                homeFragment.startActivity(new Intent(homeFragment.context, UploadImageActivity.class));
                break;
            case 1:
                BaseFragment linkFragment = this.owner;
                AppUtils.openUrl(linkFragment.context, "https://t.me/sample_channel");
                break;
            default:
                BaseFragment fallbackFragment = this.owner;
                AppUtils.openUrl(fallbackFragment.context, "");
        }

    }
}
