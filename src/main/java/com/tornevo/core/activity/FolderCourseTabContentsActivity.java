/*
 * Shows FolderCourseContentsFragment on the base course screen, adding it once on first creation;
 * no arguments are set on it here, so the intent's extras reach it only through the activity.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.FolderCourseContentsFragment;

/**
 * The contents of the folder course picked last (FolderCourseContentsFragment); its extras
 * (courseid, testid) go to the fragment. The fragment checks the purchase of what it opens.
 */
public class FolderCourseTabContentsActivity extends BaseCourseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            setContentFragment(new FolderCourseContentsFragment(), "FOLDERCOURSETABCONTENTSACTIVITY");
        }
    }
}
