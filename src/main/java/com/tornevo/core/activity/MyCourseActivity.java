/*
 * Hosts the purchased-course hub as this activity's single content fragment and serves as the
 * feedback host for the course's tests tab.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.PurchasedCourseFragment;

/**
 * A bought course's hub (PurchasedCourseFragment: recorded, live, tests, doubts...) for the
 * courseid, testid and isPurchased extras; the fragment keeps the purchase check. Its tests tab
 * (TestSeriesFragment) takes this host as its FeedbackView (TestSeriesFeedbackView), as
 * TestSeriesActivity does.
 */
public class MyCourseActivity extends BaseCourseActivity implements TestSeriesFeedbackView {
    /**
     * Set only when onCreate builds the fragment on a fresh start; after recreation the restored
     * fragment is not assigned here.
     */
    public PurchasedCourseFragment purchasedFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding another would
        // stack a duplicate under the same tag.
        if (savedInstanceState == null) {
            setContentFragment(purchasedFragment = new PurchasedCourseFragment(), "MYCOURSEACTIVITY");
        }
    }
}
