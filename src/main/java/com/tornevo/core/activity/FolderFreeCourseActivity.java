/*
 * Shows FolderFreeCourseFragment on the base course screen, adding it only on first creation so a
 * recreated screen keeps the restored fragment.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.FolderFreeCourseFragment;

/**
 * The free folder courses (FolderFreeCourseFragment).
 */
public class FolderFreeCourseActivity extends BaseCourseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            setContentFragment(new FolderFreeCourseFragment(), "FOLDERFREECOURSEACTIVITY");
        }
    }
}
