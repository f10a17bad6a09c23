/*
 * Turns the configuration flag on, logs in and opens the test series screen, then selects its
 * Telegram tab and taps a listed group; the click must start a view intent for the group's link.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 36: Telegram groups. With the configuration's Telegram tab on, the test series tile shows
 * a Telegram tab that lists the server's groups, and a tapped group opens its link.
 */
@RunWith(RobolectricTestRunner.class)
public class TelegramGroupsTest {

    @Test
    public void telegramTabListsGroupsAndOpensLink() throws Exception {
        // Set before logging in, ahead of any screen that reads the configuration.
        AppRun.serverWith("test", "TELEGRAM_IN_TEST_SERIES", "1");
        MainActivity main = AppRun.home("asha@example.com", "asha@123");

        TestSeriesActivity series = Screens.testSeries(main);
        ContentViews.tapTab(series, "Telegram");
        TabLayout tabs = series.findViewById(R.id.test_series_tabs);
        assertEquals("Telegram", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        View group = ContentViews.waitForText(series, "Daily quiz group");
        // The found view is the text inside a row; climbing until the parent is the RecyclerView
        // reaches the row itself, which carries the click.
        while (!(group.getParent() instanceof RecyclerView)) {
            group = (View) group.getParent();
        }
        group.performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://t.me/example_daily_quiz", next.getDataString());
    }
}
