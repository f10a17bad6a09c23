package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.ui.DailyFragment;
import app.listeners.PaymentActivity;

/**
 * Current affairs posts as a blog list, from the blog home tile.
 */
public class BlogActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_container);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_blogs));
        if (savedInstanceState == null) {
            ScreenToolbar.show(this, R.id.j30_container, new DailyFragment());
        }
    }
}
