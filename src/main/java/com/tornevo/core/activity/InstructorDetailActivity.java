/*
 * Shows one instructor. On first creation it puts an InstructorFragment on screen and gives it, as
 * its "Teacher_ID" argument, the id stored under the CURRENT_INSTRUCTOR preference.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import app.ui.InstructorFragment;

/**
 * One instructor (the one kept under CURRENT_INSTRUCTOR) with their courses (InstructorFragment).
 */
public class InstructorDetailActivity extends BaseCourseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            setContentFragment(instructorFragment(), "INSTRUCTORDETAILACTIVITY");
        }
    }

    private Fragment instructorFragment() {
        Fragment fragment = new InstructorFragment();
        Bundle args = new Bundle();
        // Gives an empty string when nothing is stored, so the fragment always receives a
        // "Teacher_ID" key.
        args.putString("Teacher_ID", sharedPreferences.getString("CURRENT_INSTRUCTOR", ""));
        fragment.setArguments(args);
        return fragment;
    }
}
