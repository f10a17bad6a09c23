/*
 * Shows FolderCoursesFragment on the base course screen, adding it only on first creation and
 * setting no arguments on it here.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.FolderCoursesFragment;

/**
 * The folder courses, page by page (FolderCoursesFragment); its extras (title, filter) go to the
 * fragment.
 */
public class FolderCoursesActivity extends BaseCourseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            setContentFragment(new FolderCoursesFragment(), "FOLDERCOURSESACTIVITY");
        }
    }
}
