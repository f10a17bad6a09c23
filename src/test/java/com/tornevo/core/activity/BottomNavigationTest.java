/*
 * Checks the home screen's bottom navigation and its continuous pop-ups under Robolectric, using a
 * real MainActivity that AppRun signs in. The first test reads the menu titles and item ids in
 * order and expects Home to be selected. The second turns the pop-up setting on in the stub server
 * and starts home once, so that the pop-up list is fetched into the shared preferences. It then
 * builds a second MainActivity that reads those preferences and must show a stored pop-up. The two
 * starts must happen in this order, because the first start has nothing stored yet.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import android.view.Menu;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui2.AppUtils;

/**
 * Job 47 (app/billing's BottomNavHelper, where the home screen calls it): the bottom navigation
 * is built from the server configuration's list, ordered by its positions, with Home put first
 * and each entry on the item its type names. With continuous pop-ups on, app/async's dispatcher
 * shows one of the pop-ups the server gave at the last start.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomNavigationTest {

    @Test
    public void bottomNavigationFollowsTheServerList() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        Menu menu = main.bottomNavigationView.getMenu();
        List<String> titles = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        // Title and id are read at each position, so the two lists line up index by index;
        // checking the titles alone would miss an entry placed on the wrong menu item.
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
            ids.add(menu.getItem(i).getItemId());
        }
        assertEquals(Arrays.asList("Home", "My Courses", "Notifications", "Help", "Profile"), titles);
        assertEquals(Arrays.asList(R.id.navigation_home, R.id.navigation_my_courses, R.id.navigation_notifications,
                R.id.navigation_help, R.id.navigation_profile), ids);
        // Home must be the selected item when the screen opens, not just the first entry in the
        // menu.
        assertEquals(R.id.navigation_home, main.bottomNavigationView.getSelectedItemId());
    }

    @Test
    public void homeShowsAStoredPopUpWhenSwitchedOn() throws Exception {
        AppRun.serverWith("basic", "CONTINUOUS_POP_UPS", "1");
        MainActivity first = AppRun.home("asha@example.com", "asha@123");
        SharedPreferences prefs = AppUtils.getPreferences(first);
        // The first start fetches the pop-ups a moment after the home opens and keeps them; it
        // has none kept yet to show.
        AppRun.waitFor(() -> {
            // Each poll moves the main looper on by 500 ms of virtual time, so the fetch posted
            // after the home opens can run; without idling, the preference would never be written
            // and the wait would fail.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return prefs.getString("POPUP_LIST", null) != null;
        });
        // The first start has to stay without a dialog even after the list is stored, because it
        // checked for stored pop-ups before the fetch finished.
        assertNull(first.popUpDialog);

        // The second screen is built directly, without signing in again, and so depends on the
        // preferences that the first start left behind.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return next.popUpDialog != null && next.popUpDialog.isShowing();
        });
    }
}
