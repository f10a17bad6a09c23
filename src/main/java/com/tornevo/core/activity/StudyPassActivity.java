package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.StackCourseFragment;

/**
 * One study pass, the one stored under SELECTED_STUDYPASS by the pass list (StudyPassFragment in
 * MainActivity): its courses by category (StackCourseFragment).
 */
public class StudyPassActivity extends BaseCourseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            setContentFragment(new StackCourseFragment(), "STUDYPASSACTIVITY");
        }
    }
}
