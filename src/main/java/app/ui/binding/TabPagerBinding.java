/*
 * Holds a LinearLayout container with a TabLayout and a ViewPager. The two constructors store the
 * same fields and differ only in whether the tab layout or the pager comes second; variant is 0 or
 * 1 accordingly.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
    public final LinearLayout container;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public final int variant;

    public TabPagerBinding(@NonNull LinearLayout container, @NonNull TabLayout tabLayout,
                           @NonNull ViewPager viewPager) {
        this.variant = 0;
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public TabPagerBinding(@NonNull LinearLayout container, @NonNull ViewPager viewPager,
                           @NonNull TabLayout tabLayout) {
        this.variant = 1;
        this.container = container;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
