/*
 * Reuses the whole course screen and only swaps its content for a StackCourseFragment, so opening
 * and buying come from CourseActivity.
 */
package com.tornevo.core.activity;

import androidx.fragment.app.Fragment;

import app.ui.StackCourseFragment;

/**
 * One study pass, the one stored under SELECTED_STUDYPASS by the pass list (StudyPassFragment in
 * MainActivity): its courses by category (StackCourseFragment), opened and bought as in the course
 * catalogue.
 */
public class StudyPassActivity extends CourseActivity {

    @Override
    protected Fragment newContentFragment() {
        return new StackCourseFragment();
    }
}
