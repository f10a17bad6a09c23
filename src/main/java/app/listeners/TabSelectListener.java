package app.listeners;

import com.tornevo.core.activity.TestActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Re-selecting a tab jumps to the tab mapped in tabIndices; the other callbacks do nothing.
 */
public final class TabSelectListener implements TabLayout.d_2 {
    public final TestActivity activity;

    public TabSelectListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public final void a(TabLayout.g_2 tab) {
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
        TestActivity testActivity = this.activity;
        // tabIndices must hold an entry for every tab position, or get throws.
        testActivity.tabLayout.i(testActivity.tabIndices.get(tab.b).intValue()).a();
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
    }
}
