/*
 * Handles clicks on the account settings screen for its host fragment. Action 0 opens
 * AadharActivity, and any other action asks the host's dashboard view model to disable the
 * account.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.AadharActivity;

public class AccountClickListener implements View.OnClickListener {
    public final int action;
    public final AccountSettingsFragment host;

    public AccountClickListener(AccountSettingsFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Only 0 has its own case, so every other action value falls to the disable branch.
        switch (action) {
            case 0: {
                host.startActivity(new Intent(host.activity, AadharActivity.class));
                break;
            }

            default:{
                host.dashboardViewModel.disableAccount(host);
                break;
            }
        }
    }
}
