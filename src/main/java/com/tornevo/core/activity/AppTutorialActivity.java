/*
 * Shows a toolbar with a back arrow above a pager of tutorial pages.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.starwebindia.shubhamclassesapp.R;

import app.adapter.OnboardingPagerAdapter;
import app.listeners.PaymentActivity;

/**
 * The app tutorial: the walk-through pages of the app, one per swipe.
 */
public class AppTutorialActivity extends PaymentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_app_tutorial, null, false);
        setContentView(root);
        Toolbar toolbar = root.findViewById(R.id.j39_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.j39_app_tutorial);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ViewPager pager = root.findViewById(R.id.j39_pager);
        // The pages are fragments managed through this activity's fragment manager; each swipe
        // moves one page.
        pager.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager(), this));
    }
}
