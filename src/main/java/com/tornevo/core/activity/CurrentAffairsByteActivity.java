/*
 * Puts CurrentAffairsBytesFragment into the container under a toolbar named from the "title"
 * extra, with the current affairs name as the default.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.ui.CurrentAffairsBytesFragment;
import app.listeners.PaymentActivity;

/**
 * Current affairs bytes, one image a page, swiped vertically.
 */
public class CurrentAffairsByteActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_container);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_current_affairs));
        // Added only on first creation, so recreation does not stack a second fragment.
        if (savedInstanceState == null) {
            ScreenToolbar.show(this, R.id.j30_container, new CurrentAffairsBytesFragment());
        }
    }
}
