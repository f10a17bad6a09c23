/*
 * Plugs TimeTableVideoFragment and the timetable title string into FragmentHostActivity.
 * createFragment ignores the title it is given.
 */
package com.tornevo.core.activity;

import androidx.fragment.app.Fragment;

import app.ui.TimeTableVideoFragment;
import com.starwebindia.shubhamclassesapp.R;

/**
 * The class timetable (intent extra "title" for the toolbar): the live classes of the bought courses.
 */
public class TimeTableVideoActivity extends FragmentHostActivity {

    @Override
    protected int defaultTitle() {
        return R.string.timetable;
    }

    @Override
    protected Fragment createFragment(String title) {
        return new TimeTableVideoFragment();
    }
}
