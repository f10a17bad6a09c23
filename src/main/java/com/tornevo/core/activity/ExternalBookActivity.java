/*
 * Hosts StudyMaterialFragment3 in the shared container layout, with the toolbar given the "title"
 * extra and the books string.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.ui.StudyMaterialFragment3;
import app.listeners.PaymentActivity;

/**
 * Books sold on outside stores (study material type 4); each opens its store link.
 */
public class ExternalBookActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_container);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_books));
        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on first creation.
        if (savedInstanceState == null) {
            ScreenToolbar.show(this, R.id.j30_container, new StudyMaterialFragment3());
        }
    }
}
