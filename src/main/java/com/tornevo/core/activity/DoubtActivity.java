/*
 * Hosts DoubtFragment under a toolbar whose title tells the user's own doubts from all doubts, as
 * chosen by the "isMyDoubt" extra.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.DoubtFragment;

/**
 * The doubt forum screen: hosts DoubtFragment, the user's own doubts unless the starter puts
 * "isMyDoubt" false (the discussion tile), which shows everyone's.
 */
public class DoubtActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.j43_activity_host, null, false);
        setContentView(root);
        // A missing extra means the user's own doubts.
        boolean isMyDoubt = getIntent().getBooleanExtra("isMyDoubt", true);
        Toolbar toolbar = root.findViewById(R.id.j43_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(isMyDoubt ? R.string.my_doubts : R.string.doubts);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Added only on first creation; after recreation the restored fragment is kept instead of
        // stacking a new one.
        if (savedInstanceState == null) {
            DoubtFragment fragment = new DoubtFragment().newInstance(isMyDoubt, true);
            // The fragment gets a copy of every intent extra, or an empty Bundle when the intent
            // has none, so its arguments never share the intent's bundle.
            fragment.setArguments(getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.j43_container, fragment, DoubtFragment.class.getSimpleName())
                    .commit();
        }
    }
}
