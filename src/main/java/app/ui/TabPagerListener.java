/*
 * Keeps a ViewPager2 in step with a TabLayout: selecting a tab moves the host fragment's pager to
 * the page with the same index, while unselecting or reselecting a tab changes nothing.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.CourseWithSliderBinding;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;

public final class TabPagerListener implements TabLayout.OnTabSelectedListener {
    public final CourseWithSliderFragment host;

    public TabPagerListener(CourseWithSliderFragment host) {
        this.host = host;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        CourseWithSliderBinding binding = host.binding;
        // The host's binding must be set before a tab is selected; when it is null the call throws
        // UninitializedPropertyAccessException and the throw null is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager2 vp = (ViewPager2) binding.viewPager;
        // The pager moves to the page whose index is the tab's position.
        vp.setCurrentItem(tab.getPosition());
    }
}
