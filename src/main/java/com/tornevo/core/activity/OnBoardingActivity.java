/*
 * Inflates the onboarding binding, gives its pager an OnboardingPagerAdapter, and attaches to the
 * next and skip buttons click listeners built with this activity. getNextPosition supplies the
 * page index after the current one. For example, on page 0 it returns 1, and on the last of three
 * pages it returns 3, one past the last index 2.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.amplifyframework.devmenu.a_2;
import com.tornevo.core.ui.binding.OnBoardingBinding;

import app.adapter.OnboardingPagerAdapter;
import app.listeners.ClickHandler;
import app.listeners.ContextHost;

/**
 * The three onboarding pages; next goes through them, and skip or next on the last page opens
 * OpeningActivity.
 */
public class OnBoardingActivity extends ContextHost {
    public OnBoardingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OnBoardingBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.pager.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager(), this));
        binding.nextButton.setOnClickListener(new a_2(this, 18));
        binding.skipButton.setOnClickListener(new ClickHandler(this, 22));
    }

    /** The page after the one shown. */
    public int getNextPosition() {
        return binding.pager.getCurrentItem() + 1;
    }
}
