package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.PurchasedCourseFragment;

/**
 * A bought course's hub (PurchasedCourseFragment: recorded, live, tests, doubts...) for the
 * courseid, testid and isPurchased extras; the fragment keeps the purchase check.
 */
public class MyCourseActivity extends BaseCourseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            setContentFragment(new PurchasedCourseFragment(), "MYCOURSEACTIVITY");
        }
    }
}
