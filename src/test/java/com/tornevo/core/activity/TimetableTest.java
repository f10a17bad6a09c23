/*
 * Opens the timetable the way the home tile does, with a title extra, and reads its list rows
 * through the row helper. The first test checks the live classes listed for a user with bought
 * courses, and that both the Watch text and the title of the live row start ExoLiveActivity for
 * class 601. The second checks the empty state for a user without any.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 24: the timetable lists the live classes of the user's bought courses (classes hidden from
 * the app left out) and a live class (its Watch or its title) opens the live player; a user with
 * none sees the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {
    /**
     * Scrolls first because a row out of view has no view holder, then waits for that row to be
     * bound.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** As the home screen's TIMETABLE tile starts it: the tile label, on one line, as the title. */
    private static TimeTableVideoActivity open(MainActivity main) throws Exception {
        return AppRun.launch(new Intent(main, TimeTableVideoActivity.class).putExtra("title", "Time Table"));
    }

    @Test
    public void timetableListsTheBoughtLiveClasses() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        TimeTableVideoActivity timetable = open(main);
        RecyclerView list = timetable.findViewById(R.id.timetable_list);
        // Waits for both the adapter and the shown list, so the count below is of loaded classes.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
        // Three classes for this user; the one with app status "0" is not listed.
        assertEquals(2, list.getAdapter().getItemCount());
        // The toolbar shows the title extra given at launch.
        assertEquals("Time Table", ((TextView) timetable.findViewById(R.id.toolbar_text)).getText().toString());
        View live = row(list, 0);
        assertEquals("Alkanes live", ((TextView) live.findViewById(R.id.youtubelive_title)).getText().toString());
        assertEquals("Alkenes", ((TextView) row(list, 1).findViewById(R.id.youtubelive_title)).getText().toString());
        // The upcoming class has no PDF to view yet.
        assertFalse(AppRun.showsText(row(list, 1), "View PDF"));

        // Watch, and the class's title as well, open the live player on the class.
        for (String tapped : new String[] {"Watch", "Alkanes live"}) {
            // Each tap is checked against the intent read right after it.
            AppRun.tapText(live, tapped);
            Intent next = AppRun.nextStarted();
            assertEquals(ExoLiveActivity.class.getName(), next.getComponent().getClassName());
            // 601 is this live class's id, passed as a string extra.
            assertEquals("601", next.getStringExtra("liveCourseID"));
        }
    }

    @Test
    public void noBoughtLiveClassesShowsTheEmptyState() throws Exception {
        MainActivity main = AppRun.home("ravi@example.com", "ravi@123");
        TimeTableVideoActivity timetable = open(main);
        // The timetable's answer has come when the refresh spinner stops; only then the empty state shows.
        SwipeRefreshLayout refresh = timetable.findViewById(R.id.timetable_swipe_refresh);
        AppRun.waitFor(() -> !refresh.isRefreshing());
        assertEquals(View.VISIBLE, timetable.findViewById(R.id.no_live_class_layout).getVisibility());
        // The list is hidden, not just left empty.
        assertEquals(View.GONE, timetable.findViewById(R.id.timetable_list).getVisibility());
    }
}
