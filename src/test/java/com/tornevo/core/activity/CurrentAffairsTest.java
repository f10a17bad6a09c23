/*
 * Covers the current affairs screens. The first test opens the home tile through
 * ContentViews.openTile and waits until the vertical ViewPager's adapter holds both pages. The
 * second signs in, builds CurrentAffairsActivity directly with Robolectric, and waits through the
 * ContentViews helpers for the tab titles, both lists and their item texts. It then taps View PDF
 * and Share on the first daily item and inspects the intents started.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 32: current affairs. The home screen's bytes tile pages through the server's current
 * affair bytes; the current affairs screen lists the daily items and the monthly digests in
 * their tabs with their view counts, and a daily item's View PDF opens its PDF and its Share
 * shares it.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentAffairsTest {

    @Test
    public void bytesTileShowsEachByteAsAPage() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        CurrentAffairsByteActivity bytes = ContentViews.openTile(main, "Current Affairs Bytes", CurrentAffairsByteActivity.class);
        ViewPager pager = bytes.findViewById(R.id.vertical_view_pager);
        // The pager shows one page per byte the server returns, which is two here, and starts on
        // the first.
        AppRun.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(0, pager.getCurrentItem());
    }

    /** Daily items and monthly digests go to their own tabs; a daily item opens its PDF. */
    @Test
    public void dailyAndMonthlyTabsListTheirItems() throws Exception {
        // The home screen is opened only to sign in; the current affairs activity is built
        // straight from its class.
        AppRun.home("asha@example.com", "asha@123");
        CurrentAffairsActivity affairs = Robolectric.buildActivity(CurrentAffairsActivity.class).setup().get();
        ContentViews.waitForText(affairs, "Daily");
        ContentViews.waitForText(affairs, "Quiz");
        // waitForList returns the recycler once it holds the given count: two daily items, and one
        // monthly digest below.
        RecyclerView daily = ContentViews.waitForList(affairs, R.id.daily_rcv, 2);
        ContentViews.waitForText(affairs, "Daily brief: Union budget highlights");
        ContentViews.waitForList(affairs, R.id.monthly_rcv, 1);
        ContentViews.waitForText(affairs, "Monthly digest: June");

        // Past its cap the view count shows the cap, and "View PDF" opens the item as its title does.
        View item = daily.findViewHolderForAdapterPosition(0).itemView;
        // The first daily item's view count is past the cap, so the label shows the cap text
        // instead of the number.
        assertEquals("100K+", ((TextView) item.findViewById(R.id.view_count)).getText().toString());
        AppRun.tapText(item, "View PDF");
        Intent next = AppRun.nextStarted();
        assertEquals(PdfViewerActivity.class.getName(), next.getComponent().getClassName());
        // The url extra carries the item's PDF address exactly as the server gave it.
        assertEquals("https://files.example/ca-daily-501.pdf", next.getStringExtra("url"));

        // Share sends the item's text, which needs no storage permission.
        AppRun.tapText(item, "Share");
        Intent shared = AppRun.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, shared.getAction());
        // Share starts a chooser whose EXTRA_INTENT wraps the ACTION_SEND intent; this typed
        // getParcelableExtra overload needs API 33 or later.
        Intent send = shared.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Daily brief: Union budget highlights"));
    }
}
