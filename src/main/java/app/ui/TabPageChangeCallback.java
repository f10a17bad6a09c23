/*
 * Keeps the TabLayout in step with the ViewPager2 by selecting the tab at each newly selected
 * page's index.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.CourseWithSliderBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final CourseWithSliderFragment owner;

    @Override
    public void onPageSelected(int position) {
        // The binding is read on each page change, so it must be set while pages can change.
        CourseWithSliderBinding courseWithSliderBinding = this.owner.binding;
        TabLayout tabLayout = (TabLayout) courseWithSliderBinding.tabLayout;
        // Page index maps directly to tab index, so tabs and pages must be in the same order.
        tabLayout.selectTab(tabLayout.getTabAt(position), true);
    }

    public TabPageChangeCallback(CourseWithSliderFragment owner) {
        super();
        this.owner = owner;
    }
}
