/*
 * Hosts one MockTestPdfFragment under a toolbar; ScreenToolbar gets both the "title" extra and the
 * screen's own string.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.ui.MockTestPdfFragment;
import app.listeners.PaymentActivity;

/**
 * The mock-test PDFs (study material type 7), from the home tile.
 */
public class MockTestPDFActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_container);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_mock_test_pdf));
        // After recreation the fragment manager restores the fragment, and adding another would
        // stack a second copy.
        if (savedInstanceState == null) {
            ScreenToolbar.show(this, R.id.j30_container, new MockTestPdfFragment());
        }
    }
}
