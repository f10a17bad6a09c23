/*
 * Reads the series id and the notification flag from the launching intent, asks
 * TestSeriesViewModel for that series, and builds the screen from whatever loadedTestSeries
 * publishes. A null series gives a plain "not loaded" message; otherwise the series title goes in
 * the toolbar and a TestListFragment is placed in the container. The fetch runs only on a fresh
 * start, because after recreation the observer receives the view model's retained value again.
 * onBackPressed uses the stored flag to put MainActivity under a screen that was opened alone.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

import app.listeners.PaymentActivity;
import app.ui.TestListFragment;
import app.ui.callback.TestSeriesListener;

/**
 * One test series opened by its id ("id") from a slider, a pop-up, the feed, an eligibility
 * result or a purchase notification: its card and tests, with its purchase. "is_notification"
 * marks a start from a notification (back then leads home); "type" and "previous" say where it
 * was opened from.
 */
public class SliderTestSeriesActivity extends PaymentActivity implements TestSeriesFeedbackView, TestSeriesListener {

    public TestSeriesViewModel testSeriesViewModel;
    public boolean isNotification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j37_activity_container);
        ScreenToolbar.setUp(this, R.id.j37_toolbar, null, getString(R.string.j37_test_series));
        isNotification = getIntent().getBooleanExtra("is_notification", false);
        // The id extra is read as an Object, so a number or a string both work; String.valueOf
        // turns 42 into "42", and a missing id becomes "-1".
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        testSeriesViewModel.loadedTestSeries.observe(this, series -> {
            showProgress();
            if (series == null) {
                TextView message = new TextView(this);
                message.setText(R.string.j37_tests_not_loaded);
                message.setPadding(48, 48, 48, 48);
                ((android.widget.FrameLayout) findViewById(R.id.layout)).addView(message);
                return;
            }
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(series.getTitle());
            }
            // The fragment is added only while the container holds none, so a repeated emission or
            // a fragment restored after rotation does not stack a second list.
            if (getSupportFragmentManager().findFragmentById(R.id.layout) == null) {
                ScreenToolbar.show(this, R.id.layout, new TestListFragment(null, series.getIsPaid()));
            }
        });
        // A restored activity keeps its view model, whose LiveData replays the loaded series to
        // the new observer, so a second request is not needed.
        if (savedInstanceState == null) {
            onRetry();
            testSeriesViewModel.fetchTestSeriesById(id == null ? "-1" : String.valueOf(id));
        }
    }

    @Override
    public void onBackPressed() {
        // isTaskRoot() is true when nothing lies beneath this screen in its task; MainActivity is
        // started before the normal back handling so back lands on the home screen instead of
        // leaving the app.
        if (isNotification && isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
