/*
 * Hosts PreviousYearPapersFragment under a toolbar titled by the "title" extra, falling back to
 * the previous-year-papers string when that extra is null or empty.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.PreviousYearPapersFragment;

/**
 * Previous years' papers: the series of past papers (offered free), each opening its tests.
 * "title" names the screen.
 */
public class PreviousYearsPaperActivity extends PaymentActivity implements TestSeriesFeedbackView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j37_activity_container);
        ScreenToolbar.setUp(this, R.id.j37_toolbar, getIntent().getStringExtra("title"), getString(R.string.previous_year_papers));
        // On recreation the fragment manager restores the fragment itself, so it is added only on
        // first creation to avoid a second copy.
        if (savedInstanceState == null) {
            ScreenToolbar.show(this, R.id.layout, new PreviousYearPapersFragment());
        }
    }
}
