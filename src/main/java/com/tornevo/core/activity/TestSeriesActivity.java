/*
 * Sets up the test series screen: the toolbar gets the intent's "title", and a first creation
 * posts one of two dispatched tasks to the main looper. Unless "CTET" is set, a
 * TestSeriesFragment3 for that title is built before its task is posted. Its FeedbackView
 * callbacks come from TestSeriesFeedbackView.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.starwebindia.shubhamclassesapp.R;

import app.compat.DelayedAction;
import app.listeners.PaymentActivity;
import app.ui.TestSeriesFragment3;

/**
 * The test series: the tabs of live, purchased, all and previous years' series (or the single
 * CTET list when started with "CTET"). A chosen series opens its tests; buying one opens the
 * checkout. "title" names the screen; "isdeeplink" marks a start from a link.
 */
public class TestSeriesActivity extends PaymentActivity implements TestSeriesFeedbackView {

    public static final int DEFAULT_CODE = 0;

    /**
     * Set only when "CTET" is not set, before the posted task runs.
     */
    public Fragment testSeriesFragment;
    public FragmentTransaction transaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j37_activity_container);
        String title = getIntent().getStringExtra("title");
        ScreenToolbar.setUp(this, R.id.j37_toolbar, title, getString(R.string.j37_test_series));
        // A recreated screen posts nothing; only a first creation does.
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getBooleanExtra("CTET", false)) {
            new Handler(Looper.getMainLooper()).post(new DelayedAction(this, 15));
        } else {
            testSeriesFragment = new TestSeriesFragment3(title);
            new Handler(Looper.getMainLooper()).post(new androidx.activity.g_2(this, 17));
        }
    }
}
