/*
 * Shows NewBlogsFragment under a toolbar that ScreenToolbar sets up from the "title" extra and the
 * blogs string.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.ui.NewBlogsFragment;
import app.listeners.PaymentActivity;

/**
 * The blogs list of the blog home tile; a blog opens in the web view.
 */
public class BlogActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_container);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_blogs));
        // Only on first creation; after recreation the container keeps the restored fragment.
        if (savedInstanceState == null) {
            ScreenToolbar.show(this, R.id.j30_container, new NewBlogsFragment());
        }
    }
}
