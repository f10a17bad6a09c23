/*
 * One Robolectric purchase test, kept in its own class because the checkout library opens one
 * checkout per test process. It serves course "104" with a notes offer priced 500 and discounted
 * to 300, and opens its detail through CourseCatalogueTest. It buys through the offer dialog and
 * payment sheet, then checks the amount sent to checkout and the order the stub server records.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
 * Job 12: a course bought with its study material from its detail. (A class of its own: the
 * checkout library opens one checkout per test process.)
 */
@RunWith(RobolectricTestRunner.class)
public class StudyMaterialPurchaseTest {
    /** The offer's Add takes the notes at their offered price; the sheet's total is charged. */
    @Test
    public void addTakesTheNotesAtTheirOfferedPrice() throws Exception {
        StubServer server = AppRun.serverWithCourse("104", "studyMaterial",
                "{\"id\": \"61\", \"title\": \"Printed practice notes\", \"price\": \"500\", \"discountPrice\": \"300\", \"image\": \"\"}");
        // The order count before buying gives the index of the new order below.
        int orders = server.records("orders").size();
        Fragment detail = CourseCatalogueTest.openDetail(CourseCatalogueTest.openCatalogue(), "Mathematics Practice Batch");
        detail.getView().findViewById(R.id.buy_course).performClick();
        // Buy opens the offer dialog, which is then the latest dialog.
        View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.showsText(offer, "Printed practice notes"));
        AppRun.tapText(offer, "Add");
        // Tapping Add replaces the offer with the payment sheet, so the latest dialog is now the
        // sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("\u20b9 1299", ((TextView) sheet.findViewById(R.id.total)).getText().toString());
        AppRun.tapText(sheet.getWindow().getDecorView(), "Pay Online");
        AppRun.waitFor(() -> server.records("orders").size() > orders);
        // The checkout's OPTIONS extra is JSON, and its amount is in hundredths of the shown
        // total: 1299 × 100 = 129900.
        assertEquals(129900, new JSONObject(AppRun.checkoutStarted().getStringExtra("OPTIONS")).getInt("amount"));
        JsonObject order = server.records("orders").get(orders).getAsJsonObject();
        assertEquals("104", order.get("itemid").getAsString());
        // The order names the course, not the notes, and carries the study-material flag "1".
        assertEquals("1", order.get("is_studymaterial_selected").getAsString());
    }
}
