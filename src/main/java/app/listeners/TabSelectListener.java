package app.listeners;

import com.tornevo.core.activity.TestActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Selecting a tab jumps to the tab mapped in tabIndices; the other callbacks do nothing.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final TestActivity activity;

    public TabSelectListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        TestActivity testActivity = this.activity;
        // tabIndices must hold an entry for every tab title, or get throws.
        testActivity.tabLayout.getTabAt(testActivity.tabIndices.get(tab.getText()).intValue()).select();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
