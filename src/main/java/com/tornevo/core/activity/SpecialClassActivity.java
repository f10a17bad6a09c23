/*
 * Supplies FragmentHostActivity with the special classes title and a SpecialClassFragment; the
 * host does the rest.
 */
package com.tornevo.core.activity;

import androidx.fragment.app.Fragment;

import app.ui.SpecialClassFragment;
import com.starwebindia.shubhamclassesapp.R;

/**
 * Special classes: live, upcoming and recorded classes of the special course.
 */
public class SpecialClassActivity extends FragmentHostActivity {

    @Override
    protected int defaultTitle() {
        return R.string.special_classes;
    }

    /**
     * The title argument is ignored, so every instance gets the same fragment.
     */
    @Override
    protected Fragment createFragment(String title) {
        return new SpecialClassFragment();
    }
}
