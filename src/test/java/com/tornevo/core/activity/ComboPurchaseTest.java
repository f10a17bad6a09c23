/*
 * Lists the server's combos in the course catalogue and buys the first one, checking the order
 * that results. The test opens the catalogue through CourseCatalogueTest.openCatalogue and places
 * a ComboFragment in it. It waits until the combo list's adapter holds as many items as the stub
 * server's getcombo records and at least one row is laid out, then taps that row's button. The new
 * order is found by comparing the orders count from before the tap with the count after it.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import app.ui.ComboFragment;

/**
 * Job 14: the combos (bundles) the server offers are listed on the course catalogue, and buying
 * one creates its order, which stays unpaid. No first-commit screen puts the combo tab
 * (CourseWithSliderFragment) up, so the catalogue shows the combo fragment itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ComboPurchaseTest {
    @Test
    public void combosAreListedAndBuyingOneLeavesItsOrderUnpaid() throws Exception {
        StubServer server = AppRun.server();
        CourseActivity courses = CourseCatalogueTest.openCatalogue();
        courses.showFragment(new ComboFragment());
        // The expected count is taken from the stub server itself, so the test keeps working if
        // the combo data changes.
        int offered = server.records("getcombo").size();
        // All three checks are needed: the fragment's view may not exist yet, the adapter may
        // still be only partly filled, and child views exist only after a layout pass.
        AppRun.waitFor(() -> courses.findViewById(R.id.combo_list) != null
                && ((RecyclerView) courses.findViewById(R.id.combo_list)).getAdapter().getItemCount() == offered
                && ((RecyclerView) courses.findViewById(R.id.combo_list)).getChildCount() > 0);
        RecyclerView combos = courses.findViewById(R.id.combo_list);
        assertEquals("Engineering Combo: Physics + Mathematics",
                ((TextView) combos.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // The count is taken before the tap, so the wait detects the single new record, which is
        // then read as the last element.
        int orders = server.records("orders").size();
        combos.getChildAt(0).findViewById(R.id.combo_button).performClick();
        AppRun.waitFor(() -> server.records("orders").size() > orders);
        JsonArray all = server.records("orders");
        JsonObject order = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("301", order.get("itemid").getAsString());
        // The order stays unpaid because nothing in this test runs a payment step.
        assertFalse(order.get("paid").getAsBoolean());
    }
}
