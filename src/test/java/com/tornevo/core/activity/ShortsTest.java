/*
 * Robolectric tests of the shorts pager started with no extras, as the home tile does. The first
 * test checks that the pager holds every short on the stub server, with the empty view hidden and
 * the default toolbar title. The second test moves near the end and waits for one more item to be
 * appended from the next page.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 27: the shorts tile opens a pager of the server's short videos; paging near the end loads
 * the next page and appends it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortsTest {
    /**
     * The pager is looked up on each call instead of being kept, so every check reads the
     * activity's current view.
     */
    private static ViewPager2 pager(ShortsActivity activity) {
        return activity.findViewById(R.id.pager);
    }

    @Test
    public void shortsTileShowsTheServersShorts() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // As the home screen's shorts tile starts it (no extras): the default title.
        ShortsActivity shorts = AppRun.launch(new Intent(main, ShortsActivity.class));
        // The expected count is every "shorts" record, so the first load must cover them all.
        int count = AppRun.server().records("shorts").size();
        AppRun.waitFor(() -> pager(shorts).getAdapter().getItemCount() == count);
        assertEquals(View.VISIBLE, pager(shorts).getVisibility());
        assertEquals(View.GONE, shorts.findViewById(R.id.no_data).getVisibility());
        assertEquals("Shorts", ((TextView) shorts.findViewById(R.id.toolbar).findViewById(R.id.toolbar_text)).getText().toString());
    }

    /** The second-to-last short asks for the next page (from the last item on), which is appended. */
    @Test
    public void nearingTheEndLoadsMore() throws Exception {
        MainActivity main = AppRun.home("ravi@example.com", "ravi@123");
        ShortsActivity shorts = AppRun.launch(new Intent(main, ShortsActivity.class));
        int count = AppRun.server().records("shorts").size();
        AppRun.waitFor(() -> pager(shorts).getAdapter().getItemCount() == count);
        // Jumping without animation to count - 2 (for example item 3 of 5) triggers the next-page
        // load. The wait then expects exactly one appended item, count + 1.
        pager(shorts).setCurrentItem(count - 2, false);
        AppRun.waitFor(() -> pager(shorts).getAdapter().getItemCount() == count + 1);
        assertEquals("Shorts", ((TextView) shorts.findViewById(R.id.toolbar_text)).getText().toString());
    }
}
