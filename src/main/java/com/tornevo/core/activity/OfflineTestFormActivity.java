/*
 * Hosts OfflineTestFormFragment under a toolbar and acts as the fragment's ApprovalView.
 * onApprovalStart does nothing, and onApprovalDone closes the screen. The fragment is added only
 * on a fresh start, since after recreation the fragment manager restores the one already present.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.listeners.PaymentActivity;
import app.ui.OfflineTestFormFragment;
import app.ui.callback.ApprovalView;

/**
 * Registration for the offline test of the selected offline test series: the form, sent with the
 * series; the screen closes once it is received.
 */
public class OfflineTestFormActivity extends PaymentActivity implements ApprovalView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j37_activity_container);
        ScreenToolbar.setUp(this, R.id.j37_toolbar, null, getString(R.string.j37_offline_test));
        if (savedInstanceState == null) {
            ScreenToolbar.show(this, R.id.layout, new OfflineTestFormFragment(this));
        }
    }

    @Override
    public void onApprovalStart() {
    }

    /** The registration was received. */
    @Override
    public void onApprovalDone() {
        finish();
    }
}
