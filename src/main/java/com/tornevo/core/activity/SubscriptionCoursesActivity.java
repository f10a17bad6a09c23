package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import app.ui.CourseListFragment;

/**
 * The subscription courses (CourseListFragment in subscription mode).
 */
public class SubscriptionCoursesActivity extends BaseCourseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            setContentFragment(subscriptionFragment(), "SUBSCRIPTIONCOURSESACTIVITY");
        }
    }

    private Fragment subscriptionFragment() {
        Fragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        args.putBoolean("course_subscription", true);
        fragment.setArguments(args);
        return fragment;
    }
}
