/*
 * Shows MyCourseFragment in the course base screen, adding it only on first creation so a
 * recreated screen keeps the restored one.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.MyCourseFragment;

/**
 * The user's bought courses (MyCourseFragment).
 */
public class BottomMyCourseActivity extends BaseCourseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            setContentFragment(new MyCourseFragment(), "BOTTOMMYCOURSEACTIVITY");
        }
    }
}
