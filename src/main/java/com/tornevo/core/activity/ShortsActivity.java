package com.tornevo.core.activity;

import android.os.Bundle;

import app.ui.ShortsFragment;
import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.binding.ToolbarBinding;

/**
 * Shorts: short videos, one page at a time (intent extra "title").
 */
public class ShortsActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j22_activity_container);
        ToolbarBinding toolbar = ToolbarBinding.bind(findViewById(R.id.toolbar));
        setSupportActionBar(toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        String title = getIntent().getStringExtra("title");
        toolbar.toolbarText.setText(title == null ? getString(R.string.shorts) : title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new ShortsFragment())
                    .commit();
        }
    }
}
