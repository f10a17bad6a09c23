/*
 * Click handler for the account settings screen. Its action field picks the branch: 0 swaps a
 * ProfileFragment into the owner's container and puts the swap on the back stack under
 * "UpdateProfile". Any other value starts DeveloperAccessActivity from the owner.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.tornevo.core.activity.DeveloperAccessActivity;

import java.util.Objects;

public final class ProfileActionClickListener implements View.OnClickListener {
    public final int action;
    public final AccountSettingsFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AccountSettingsFragment generalFragment = owner;
                int resId = AccountSettingsFragment.DEFAULT_CONTAINER;
                // getActivity() returns null once the owner is detached, and the call then fails
                // with NullPointerException.
                FragmentManager supportFragmentManager = generalFragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // The back-stack entry lets Back return to the settings screen that was replaced.
                transaction.addToBackStack("UpdateProfile");
                transaction.replace(generalFragment.containerId, new ProfileFragment(generalFragment.containerId), null);
                // commitAllowingStateLoss lets the replace go through after state has been saved,
                // but the change is then not in the saved state.
                transaction.commitAllowingStateLoss();
                return;
            default:
                AccountSettingsFragment generalFragment2 = owner;
                int resId2 = AccountSettingsFragment.DEFAULT_CONTAINER;
                // Throws NullPointerException before the Intent is built if no owner was supplied.
                Objects.requireNonNull(generalFragment2);
                generalFragment2.startActivity(new Intent(generalFragment2.activity, DeveloperAccessActivity.class));
                return;
        }
    }

    /**
     * Binds one settings fragment and a branch selector that is fixed for this listener's
     * lifetime.
     */
    public ProfileActionClickListener(AccountSettingsFragment generalFragment, int i) {
        action = i;
        owner = generalFragment;
    }
}
