package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.PreviousYearPapersFragment;
import app.ui.callback.FeedbackView;

/**
 * Previous years' papers: the series of past papers (offered free), each opening its tests.
 * "title" names the screen.
 */
public class PreviousYearsPaperActivity extends PaymentActivity implements FeedbackView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j37_activity_container);
        ScreenToolbar.setUp(this, R.id.j37_toolbar, getIntent().getStringExtra("title"), getString(R.string.previous_year_papers));
        if (savedInstanceState == null) {
            ScreenToolbar.show(this, R.id.layout, new PreviousYearPapersFragment());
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

    @Override
    public void showFeedbackSummary(int itemId, int itemType, String title, String price) {
        TestSeriesScreens.buy(this, itemId, itemType, title, price);
    }

    @Override
    public void showFeedbackDetail(int status, int itemId, String title, String message) {
        TestSeriesScreens.message(this, message);
    }
}
