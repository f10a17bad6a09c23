/*
 * Fills FragmentHostActivity with a new ShortsFragment and gives the shorts string as the default
 * title. createFragment ignores the title it is passed.
 */
package com.tornevo.core.activity;

import androidx.fragment.app.Fragment;

import app.ui.ShortsFragment;
import com.starwebindia.shubhamclassesapp.R;

/**
 * Shorts: short videos, one page at a time (intent extra "title").
 */
public class ShortsActivity extends FragmentHostActivity {

    @Override
    protected int defaultTitle() {
        return R.string.shorts;
    }

    @Override
    protected Fragment createFragment(String title) {
        return new ShortsFragment();
    }
}
