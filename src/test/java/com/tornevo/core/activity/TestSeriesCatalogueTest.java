package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.adapter.TestSeriesAdapter;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 37: the test series tile lists the server's series (those holding tests), offers the buy
 * button only for a priced series not yet bought, and a bought series opens its tests. Buying a
 * series through Razorpay creates its order on the server, which stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class TestSeriesCatalogueTest {
    @Test
    public void tileListsSeriesAndABoughtOneOpensItsTests() throws Exception {
        TestSeriesActivity screen = Screens.testSeries(AppRun.home("asha@example.com", "asha@123"));
        RecyclerView list = Screens.list(screen.getWindow().getDecorView(), TestSeriesAdapter.class);
        // Four series on the server; the draft one holds no test and is left out.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, Screens.seriesRow(list, "SSC Practice Series").buyButton.getVisibility());
        assertEquals(View.VISIBLE, Screens.seriesRow(list, "Bank PO Full Series").buyButton.getVisibility());
        assertFalse(AppRun.showsText((View) list.getParent(), "Browse Test Series"));

        AppRun.tapText(Screens.seriesRow(list, "SSC Practice Series").itemView, "SSC Practice Series");
        Intent next = AppRun.nextStarted();
        assertEquals(NewTestTitleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("isPurchased"));

        // Rotated: the recreated screen keeps its heading.
        String heading = ((TextView) screen.findViewById(R.id.test_series_heading)).getText().toString();
        assertFalse(heading.isEmpty());
        TestSeriesActivity again = (TestSeriesActivity) AppRun.launched.recreate().get();
        AppRun.waitFor(() -> again.findViewById(R.id.test_series_heading) != null);
        assertEquals(heading, ((TextView) again.findViewById(R.id.test_series_heading)).getText().toString());
    }

    @Test
    public void buyingASeriesCreatesAnUnpaidOrder() throws Exception {
        TestSeriesActivity screen = Screens.testSeries(AppRun.home("ravi@example.com", "ravi@123"));
        RecyclerView list = Screens.list(screen.getWindow().getDecorView(), TestSeriesAdapter.class);
        server.StubServer server = AppRun.server();
        int before = server.records("orders").size();
        Screens.seriesRow(list, "Bank PO Full Series").buyButton.performClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppRun.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pay Online");
        AppRun.waitFor(() -> server.records("orders").size() > before);

        JsonArray orders = server.records("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("12", order.get("itemid").getAsString());
        assertEquals("2", order.get("userid").getAsString());
        assertEquals(false, order.get("paid").getAsBoolean());
    }
}
