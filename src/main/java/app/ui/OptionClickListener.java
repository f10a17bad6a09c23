/*
 * One click handler serves several HomeFragment2 options, choosing the action by the index fixed
 * at construction.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.ui2.AppUtils;

import com.tornevo.core.activity.BottomMyCourseActivity;

public final class OptionClickListener implements View.OnClickListener {

    public final int index;
    public final HomeFragment2 fragment;

    public OptionClickListener(HomeFragment2 fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Index 0 opens BottomMyCourseActivity, index 1 opens a fixed channel URL, and any other
        // index opens the contact action with an empty string.
        switch (index) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), BottomMyCourseActivity.class));
                break;
            case 1:
                AppUtils.openUrl("https://t.me/sample_classes_channel", fragment.requireContext());
                break;
            default:
                AppUtils.openContact(fragment.requireContext(), "");
                break;
        }

    }
}
