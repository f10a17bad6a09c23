/*
 * Hosts FeedFragment in the shared container layout, with the toolbar given the "title" extra and
 * the feed string.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.ui.FeedFragment;
import app.listeners.PaymentActivity;

/**
 * The general feed of posts, page by page.
 */
public class FeedActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_container);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_feed));
        // Only a first creation adds the fragment; after recreation the fragment manager has
        // already restored it.
        if (savedInstanceState == null) {
            ScreenToolbar.show(this, R.id.j30_container, new FeedFragment());
        }
    }
}
