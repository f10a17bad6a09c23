/*
 * Gathers the toolbar and fragment steps many screens share, as static helpers that keep no state.
 * setUp and bind both make a layout's toolbar the action bar with an up button: setUp sets the
 * title itself, while bind leaves it blank for a separate title view. show swaps a fragment into a
 * container.
 */
package com.tornevo.core.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.starwebindia.shubhamclassesapp.R;

import app.ui.binding.ToolbarBinding;

/**
 * The toolbar and fragment set-up the study, store and tool screens share: the toolbar becomes
 * the action bar with the screen's title and an up button, and a screen's one fragment fills its
 * container.
 */
final class ScreenToolbar {

    /**
     * The private constructor keeps the helper from being instantiated.
     */
    private ScreenToolbar() {
    }

    /** Makes the toolbar the action bar; a null or empty title keeps the fallback. */
    static void setUp(AppCompatActivity activity, int toolbarId, CharSequence title, CharSequence fallback) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            // A null or zero-length title uses the fallback, so a missing "title" extra shows the
            // screen's own string.
            activity.getSupportActionBar().setTitle(title == null || title.length() == 0 ? fallback : title);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Makes the layout's toolbar (R.id.toolbar) the action bar with an up button and no title of
     * its own; the screen's title goes in the binding's toolbarText.
     */
    static ToolbarBinding bind(AppCompatActivity activity) {
        ToolbarBinding toolbar = ToolbarBinding.bind(activity.findViewById(R.id.toolbar));
        activity.setSupportActionBar(toolbar.toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The empty title keeps the action bar from drawing a second title beside toolbarText.
            activity.getSupportActionBar().setTitle("");
        }
        return toolbar;
    }

    /** Shows a fragment in a container in place of what it held. */
    static void show(AppCompatActivity activity, int containerId, Fragment fragment) {
        // commitAllowingStateLoss lets the swap go through even after the activity's state was
        // saved, but a change made then is not kept if the activity is recreated.
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
