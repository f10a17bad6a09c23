/*
 * Gives FragmentHostActivity the free_classes title and a FreeCoursesFragment made with the
 * "title" extra, which is null when the intent has none.
 */
package com.tornevo.core.activity;

import androidx.fragment.app.Fragment;

import app.ui.FreeCoursesFragment;
import com.starwebindia.shubhamclassesapp.R;

/**
 * Free classes: the exams that have free YouTube classes (intent extra "title").
 */
public class FreeClassActivity extends FragmentHostActivity {

    @Override
    protected int defaultTitle() {
        return R.string.free_classes;
    }

    @Override
    protected Fragment createFragment(String title) {
        return new FreeCoursesFragment(title);
    }
}
