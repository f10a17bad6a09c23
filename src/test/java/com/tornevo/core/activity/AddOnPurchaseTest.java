/*
 * Buys a course with one of two add-ons and checks that the ticked add-on reaches both the
 * checkout's options and the server's order. AppRun.serverWithCourse gives course 104 an
 * upSellModelList of two items. The test opens its detail through CourseCatalogueTest's helpers,
 * ticks the first add-on in the buy dialog, proceeds to the payment sheet and taps Pay Online. The
 * new order is found by the order count taken before buying.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * Job 12: a course bought with an add-on from its detail. (A class of its own: the checkout
 * library opens one checkout per test process.)
 */
@RunWith(RobolectricTestRunner.class)
public class AddOnPurchaseTest {
    /** The add-on ticked is in the order and in the charge, as the sheets total them. */
    @Test
    public void tickedAddOnIsOrderedAndCharged() throws Exception {
        StubServer server = AppRun.serverWithCourse("104", "upSellModelList", "["
                + "{\"id\": \"71\", \"title\": \"Formula cards\", \"price\": \"200\", \"discountPrice\": \"150\", \"image\": \"\"},"
                + "{\"id\": \"72\", \"title\": \"Mock test pack\", \"price\": \"400\", \"discountPrice\": \"250\", \"image\": \"\"}]");
        // The count taken before buying lets the wait detect the new order, and gives that order's
        // index in the list.
        int orders = server.records("orders").size();
        Fragment detail = CourseCatalogueTest.openDetail(CourseCatalogueTest.openCatalogue(), "Mathematics Practice Batch");
        detail.getView().findViewById(R.id.buy_course).performClick();
        Dialog addOns = ShadowDialog.getLatestDialog();
        RecyclerView list = addOns.findViewById(R.id.upsell_recycler);
        // Both add-on rows must be attached before child 0, the add-on with id 71, is ticked.
        AppRun.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.check_box).performClick();
        assertEquals("Total Price : \u20b9 1149", ((TextView) addOns.findViewById(R.id.total_price_text)).getText().toString());
        addOns.findViewById(R.id.proceed_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("\u20b9 1149", ((TextView) sheet.findViewById(R.id.total)).getText().toString());
        AppRun.tapText(sheet.getWindow().getDecorView(), "Pay Online");
        AppRun.waitFor(() -> server.records("orders").size() > orders);
        // OPTIONS is a JSON string extra on the intent that started the checkout.
        JSONObject options = new JSONObject(AppRun.checkoutStarted().getStringExtra("OPTIONS"));
        // The amount is in hundredths of the sheet's total: 1149 × 100 = 114900.
        assertEquals(114900, options.getInt("amount"));
        // The checkout's notes carry the add-on of the order that it pays.
        assertEquals("71", options.getJSONObject("notes").getString("upsell_items"));
        // upsell_prices is a JSON string mapping each ticked add-on's id to its discount price:
        // 150 here, not its price of 200.
        assertEquals("{\"71\":\"150\"}", options.getJSONObject("notes").getString("upsell_prices"));
        // The order at index orders, the count taken before buying, is the one this purchase
        // created.
        JsonObject order = server.records("orders").get(orders).getAsJsonObject();
        assertEquals("71", order.get("upsell_items").getAsString());
        assertEquals("{\"71\":\"150\"}", order.get("upsell_prices").getAsString());
    }
}
