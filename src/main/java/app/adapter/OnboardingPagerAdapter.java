/*
 * Feeds a three-page onboarding pager in which each page is an OnBoardingFragment created from one
 * drawable.
 */
package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.starwebindia.shubhamclassesapp.R;

import app.ui.OnBoardingFragment;

import java.util.Objects;

public final class OnboardingPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    @Override
    public final CharSequence getPageTitle(int position) {
        return android.support.v4.media.a_2.f("Page ", position);
    }

    @Override
    public final Fragment getItem(int pos) {
        // Only positions 0, 1 and 2 assign a fragment. Any other position leaves it null and
        // requireNonNull throws NullPointerException, so getCount must stay in step with these
        // cases.
        OnBoardingFragment it = null;
        switch (pos) {
            case 0:
                it = OnBoardingFragment.FACTORY.create(R.drawable.onboarding_1);
                break;
            case 1:
                it = OnBoardingFragment.FACTORY.create(R.drawable.onboarding_2);
                break;
            case 2:
                it = OnBoardingFragment.FACTORY.create(R.drawable.onboarding_3);
                break;
        }
        Objects.requireNonNull(it);
        return it;
    }

    public OnboardingPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager, 0);
    }

    @Override
    public final int getCount() {
        // FragmentPagerAdapter asks getItem only for positions below this count, which keeps
        // requests within the three cases.
        return 3;
    }
}
