/*
 * Click handler for the account settings fragment: type 0 shows the security fragment, and any
 * other type starts ReferralActivity from the fragment's activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.ReferralActivity;

public final class ReferralClickListener implements View.OnClickListener {

    public final int type;
    public final AccountSettingsFragment owner;

    public ReferralClickListener(final AccountSettingsFragment owner, final int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (type) {
            case 0: {
                owner.showSecurityFragment();
                break;
            }
            default: {
                final AccountSettingsFragment view = (AccountSettingsFragment) owner;
                // requireActivity throws if the fragment is not attached when the click arrives.
                view.startActivity(new Intent(((Fragment)owner).requireActivity(), ReferralActivity.class));
                break;
            }
        }
    }
}
