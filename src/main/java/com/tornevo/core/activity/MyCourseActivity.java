package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.PurchasedCourseFragment;
import app.ui.callback.FeedbackView;

/**
 * A bought course's hub (PurchasedCourseFragment: recorded, live, tests, doubts...) for the
 * courseid, testid and isPurchased extras; the fragment keeps the purchase check. Its tests tab
 * (TestSeriesFragment) takes this host as its FeedbackView, as TestSeriesActivity does.
 */
public class MyCourseActivity extends BaseCourseActivity implements FeedbackView {
    public PurchasedCourseFragment purchasedFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            setContentFragment(purchasedFragment = new PurchasedCourseFragment(), "MYCOURSEACTIVITY");
        }
    }

    @Override
    public void showFeedbackError(String isPaid) {
        TestSeriesScreens.openTests(this, isPaid);
    }

    @Override
    public void showFeedbackResult(int resultCode, String message) {
        TestSeriesScreens.message(this, message);
    }

    /** Buys the series: its id, purchase type, title and transaction price. */
    @Override
    public void showFeedbackSummary(int itemId, int itemType, String title, String price) {
        TestSeriesScreens.buy(this, itemId, itemType, title, price);
    }

    @Override
    public void showFeedbackDetail(int status, int itemId, String title, String message) {
        TestSeriesScreens.message(this, message);
    }
}
