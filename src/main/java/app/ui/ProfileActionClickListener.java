package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.tornevo.core.activity.DeveloperAccessActivity;

import java.util.Objects;

/**
 * One listener class for two profile actions chosen by action: 0 opens the profile editor, any
 * other value opens DeveloperAccessActivity.
 */
public final class ProfileActionClickListener implements View.OnClickListener {
    public final int action;
    public final GeneralFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                GeneralFragment generalFragment = owner;
                int resId = GeneralFragment.DEFAULT_CONTAINER;
                FragmentManager supportFragmentManager = generalFragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                // Named "UpdateProfile" so the editor can be popped back off the stack by that
                // name.
                transaction.c("UpdateProfile");
                // Passes containerId to the new fragment as well, so the editor knows which
                // container it lives in.
                transaction.h(generalFragment.containerId, new ProfileFragment(generalFragment.containerId), null);
                transaction.e();
                return;
            default:
                GeneralFragment generalFragment2 = owner;
                int resId2 = GeneralFragment.DEFAULT_CONTAINER;
                Objects.requireNonNull(generalFragment2);
                generalFragment2.startActivity(new Intent(generalFragment2.activity, DeveloperAccessActivity.class));
                return;
        }
    }

    /**
     * action picks the branch in onClick; owner supplies the activity and container used by both
     * branches.
     */
    public ProfileActionClickListener(GeneralFragment generalFragment, int i) {
        action = i;
        owner = generalFragment;
    }
}
