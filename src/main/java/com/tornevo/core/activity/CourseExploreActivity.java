/*
 * Shows the detail fragment for the course last selected in the course view model, like
 * CourseDetailActivity but without building any payment sheets.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.CourseDetailFragment2;

/**
 * Explores the course picked last: its detail screen on its own, where it is bought.
 */
public class CourseExploreActivity extends BaseCourseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseModel = courseViewModel.getSelectedCourseModel();
        if (savedInstanceState == null) {
            setContentFragment(new CourseDetailFragment2(), "COURSE_DETAIL");
        }
    }
}
