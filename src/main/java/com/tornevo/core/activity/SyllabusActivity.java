/*
 * Puts a SyllabusFragment in the shared container layout under the screen toolbar, titled from the
 * "title" extra, with the syllabus label also passed to the toolbar set-up.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.ui.SyllabusFragment;
import app.listeners.PaymentActivity;

/**
 * The syllabus PDFs (study material type 11), from the home tile; the title extra names the tile.
 */
public class SyllabusActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_container);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_syllabus));
        // On recreation the framework restores the fragment already shown, so it is only added on
        // first creation.
        if (savedInstanceState == null) {
            ScreenToolbar.show(this, R.id.j30_container, new SyllabusFragment());
        }
    }
}
