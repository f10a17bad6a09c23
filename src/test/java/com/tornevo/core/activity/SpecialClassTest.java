/*
 * Robolectric tests of the special classes screen started without extras. Online, its list shows
 * the special course's three classes in the order upcoming, live, recorded. The recorded class
 * starts the player and plays to the end with no toast, while "Watch" on the upcoming one shows a
 * not-live toast. With no active network, the no-network layout replaces the list.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 25: special classes list the special course's upcoming, live and recorded classes in that
 * order; an upcoming class is not playable yet, a recorded one opens the player and plays its video;
 * offline, no list.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialClassTest {
    /**
     * Scrolls, then waits for the bound holder, since the row appears only after a later layout
     * pass.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.youtubelive_title)).getText().toString();
    }

    /** The home screen's special classes item starts the screen without extras. */
    private static RecyclerView openSpecialClasses(MainActivity main) throws Exception {
        SpecialClassActivity special = AppRun.launch(new Intent(main, SpecialClassActivity.class));
        RecyclerView list = special.findViewById(R.id.specialClassRecycler);
        // Exactly three items: the upcoming, live and recorded classes that the assertions below
        // index as 0, 1 and 2.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        return list;
    }

    @Test
    public void specialClassesListAndPlayTheRecordedOne() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        RecyclerView list = openSpecialClasses(main);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("Special: Vectors (upcoming)", title(row(list, 0)));
        assertEquals("Special: Motion (live now)", title(row(list, 1)));
        View recorded = row(list, 2);
        assertEquals("Special: Work and energy (recorded)", title(recorded));

        AppRun.tapText(recorded, "Special: Work and energy (recorded)");
        Intent next = AppRun.nextStarted();
        assertEquals(StreamingActivity.class.getName(), next.getComponent().getClassName());
        StreamingActivity player = AppRun.launch(next);
        assertEquals("Special: Work and energy (recorded)", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        assertTrue(!player.isFinishing());
        AppRun.playsToTheEnd(player.player);
        // A null latest toast means the player raised no message while playing.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void upcomingClassIsNotLiveYet() throws Exception {
        MainActivity main = AppRun.home("ravi@example.com", "ravi@123");
        RecyclerView list = openSpecialClasses(main);
        // An upcoming class has no PDF to view yet.
        assertFalse(AppRun.showsText(row(list, 0), "View PDF"));
        // Each call to row scrolls again and looks up a fresh holder, so "Watch" is tapped on the
        // row as currently bound.
        AppRun.tapText(row(list, 0), "Watch");
        assertEquals(main.getString(R.string.video_not_live_now), ShadowToast.getTextOfLatestToast());
    }

    /** Offline, the screen shows its no-network layout instead of the classes. */
    @Test
    public void withoutNetworkNoClassesAreListed() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // Clearing the shadow's active network info makes the connectivity service report no
        // network. It is set before launch so the screen's start-up check sees it.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SpecialClassActivity special = AppRun.launch(new Intent(main, SpecialClassActivity.class));
        assertEquals(View.VISIBLE, special.findViewById(R.id.no_network_layout).getVisibility());
        // The list is gone rather than empty: offline, no classes are requested.
        assertEquals(View.GONE, special.findViewById(R.id.specialClassRecycler).getVisibility());
    }
}
