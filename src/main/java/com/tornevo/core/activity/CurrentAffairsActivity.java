/*
 * Hosts CurrentAffairsFragment under a toolbar titled from the "title" extra, and passes that same
 * title to the fragment.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.CurrentAffairsFragment;

/**
 * Current affairs: the daily, monthly, quiz, PDF, video and bytes tabs the configuration enables.
 * The tabs' quizzes open in cf_fragment_container and their PDFs over the whole screen (the
 * coordinator).
 */
public class CurrentAffairsActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_current_affairs);
        String title = getIntent().getStringExtra("title");
        // The screen's default name goes to the toolbar along with the optional extra.
        ScreenToolbar.setUp(this, R.id.j30_toolbar, title, getString(R.string.j30_current_affairs));
        // Added only on first creation; after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            ScreenToolbar.show(this, R.id.cf_fragment_container, new CurrentAffairsFragment(title));
        }
    }
}
