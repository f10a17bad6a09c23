/*
 * Opens one of two screens from HomeFragment4 on a click. Action 0 starts
 * NavigationLiveClassActivity with the title "Featured Videos", and any other action starts
 * StudyMaterialActivity with the isEBook flag set to true. Both intents are built from the
 * fragment's activity, so the fragment must be attached at click time.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.StudyMaterialActivity;

import java.util.Objects;

// Click handlers of HomeFragment4 that open other screens.
public final class NavigationClickListener implements View.OnClickListener {

    public final int action;
    public final HomeFragment4 owner;

    public NavigationClickListener(HomeFragment4 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only 0 is tested, so every other value, negative ones included, opens study material.
        switch (action) {
            case 0: {
                HomeFragment4 this_ = owner;
                int i = HomeFragment4.DEFAULT_INDEX;
                Objects.requireNonNull(this_);
                Intent intent = new Intent(this_.getActivity(), NavigationLiveClassActivity.class);
                intent.putExtra("title", "Featured Videos");
                this_.startActivity(intent);
                break;
            }
            default: {
                HomeFragment4 this_ = owner;
                int i = HomeFragment4.DEFAULT_INDEX;
                Objects.requireNonNull(this_);
                Intent intent = new Intent(this_.getActivity(), StudyMaterialActivity.class);
                intent.putExtra("isEBook", true);
                this_.startActivity(intent);
                break;
            }
        }
    }
}
