/*
 * Shows CoursePurchaseFragment for a folder course, adding it only on first creation so a
 * recreated screen keeps the fragment the fragment manager restored.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.CoursePurchaseFragment;

/**
 * The folder course picked last in the new style (CoursePurchaseFragment), where it is bought.
 */
public class FolderCourseExploreActivity extends BaseCourseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            setContentFragment(new CoursePurchaseFragment(), "FOLDERCOURSEEXPLOREACTIVITY");
        }
    }
}
