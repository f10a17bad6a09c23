package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.PurchasedTeachersFragment;

/**
 * The study pass teachers the user has bought (PurchasedTeachersFragment).
 */
public class StudyPassPurchasedCoursesActivity extends BaseCourseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            setContentFragment(new PurchasedTeachersFragment(), "STUDYPASSPURCHASEDCOURSESACTIVITY");
        }
    }
}
