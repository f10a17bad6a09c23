/*
 * Hosts the product store: it sets the container layout, passes the intent's "title" extra and the
 * store string to ScreenToolbar.setUp, and shows a StoreFragment in the container on first
 * creation only, so a fragment restored after recreation is kept.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.starwebindia.shubhamclassesapp.R;

import app.ui.StoreFragment;
import app.listeners.PaymentActivity;

/**
 * The product store from the home tile: all products; a product opens in the store screen.
 */
public class HomeStoreActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j30_activity_container);
        ScreenToolbar.setUp(this, R.id.j30_toolbar, getIntent().getStringExtra("title"), getString(R.string.j30_store));
        if (savedInstanceState == null) {
            ScreenToolbar.show(this, R.id.j30_container, new StoreFragment());
        }
    }
}
