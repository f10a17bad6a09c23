/*
 * Walks the Drive courses flow from the home tile, checking the screen, the payment sheet and the
 * records the test server keeps. Order checks compare against the size of the server's "orders"
 * records taken at the start, so records left by earlier work do not count. The w400dp-h3000dp
 * qualifier gives a very tall screen, so both course rows are laid out as RecyclerView children.
 * Details screens are left with onBackPressed, and the test waits for the list to show again
 * before the next tap.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Job 17: the Drive (pen-drive) courses screen, from its home tile, lists the courses, a bought
 * one marked purchased (it opens) and the other offered to buy; a course's details show its name
 * and price, and its payment sheet shows them too, checks the coupon and creates an order with
 * it, which stays unpaid; from its details or its row, it is ordered as a Drive course.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DriveCoursesTest {
    @Test
    public void driveCoursesListedBoughtOneOpensAndPayingWithACouponCreatesAnUnpaidOrder() throws Exception {
        StubServer server = AppRun.server();
        // The order count before any purchase; each later assertion looks only at records added
        // after this index.
        int orders = server.records("orders").size();
        GoogleDriveCourseActivity drive = ContentViews.openTile(AppRun.home("asha@example.com", "asha@123"),
                "Google Drive Courses", GoogleDriveCourseActivity.class);
        View screen = drive.getWindow().getDecorView();
        // Waits both for the adapter to have two items and for two laid-out child rows, because
        // the rows are read by position next.
        RecyclerView list = ContentViews.waitForList(drive, R.id.recycler, 2);
        AppRun.waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("Mechanics on Drive", ((TextView) first.findViewById(R.id.name)).getText().toString());
        // The second row is the bought course: it has no View Details and offers Purchased in its
        // place.
        assertEquals(View.GONE, second.findViewById(R.id.view_details).getVisibility());

        // The bought course opens at the first tap on its Purchased; View Details opens the other.
        AppRun.tapText(second, "Purchased");
        // The bought course's details show its ₹ 1499 price.
        AppRun.waitFor(() -> AppRun.showsText(screen, "\u20b9 1499"));
        assertTrue(AppRun.showsText(screen, "Organic Chemistry Pen Drive"));
        drive.onBackPressed();
        AppRun.waitFor(() -> list.isShown());
        AppRun.tapText(first, "View Details");
        AppRun.waitFor(() -> AppRun.showsText(screen, "\u20b9 999"));
        assertTrue(AppRun.showsText(screen, "Mechanics on Drive"));
        drive.onBackPressed();
        AppRun.waitFor(() -> list.isShown());

        // The sheet shows the course; an empty coupon is refused, a wrong one is invalid, a valid
        // one lowers the checkout's price and goes with the order.
        AppRun.tapText(first, "Buy Course");
        // The latest dialog is the payment sheet the Buy Course tap opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View shown = sheet.getWindow().getDecorView();
        assertTrue(AppRun.showsText(shown, "Mechanics on Drive"));
        assertTrue(AppRun.showsText(shown, "\u20b9 999"));
        AppRun.tapText(shown, "Apply Coupon");
        AppRun.tapText(shown, "Submit Coupon");
        // An empty coupon is turned away with a toast, before anything shows in the sheet's coupon
        // message.
        assertEquals("Please enter a coupon code", ShadowToast.getTextOfLatestToast());
        TextView message = sheet.findViewById(R.id.coupon_message);
        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("NOPE10");
        AppRun.tapText(shown, "Submit Coupon");
        // The invalid verdict only shows after the coupon is checked, so the test waits for the
        // message to be filled.
        AppRun.waitFor(() -> message.getText().length() > 0);
        assertEquals("Invalid coupon", message.getText().toString());
        AppRun.tapText(shown, "Apply Coupon");
        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("DRIVE100");
        AppRun.tapText(shown, "Submit Coupon");
        AppRun.waitFor(() -> message.getText().toString().startsWith("Coupon applied successfully"));
        assertEquals("- \u20b9 100", ((TextView) sheet.findViewById(R.id.discount)).getText().toString());
        // The total is the price less the discount: ₹ 999 − ₹ 100 gives ₹ 899.
        assertEquals("\u20b9 899", ((TextView) sheet.findViewById(R.id.total)).getText().toString());
        AppRun.tapText(shown, "Pay Online");
        AppRun.waitFor(() -> server.records("orders").size() > orders);
        JsonArray all = server.records("orders");
        // The newest record is the order Pay Online just created.
        JsonObject order = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("701", order.get("itemid").getAsString());
        assertEquals("6", order.get("itemtype").getAsString());
        assertEquals("DRIVE100", order.get("coupon_code").getAsString());
        // Creating the order leaves it unpaid, since no payment completes in the test.
        assertFalse(order.get("paid").getAsBoolean());
        // The checkout intent's OPTIONS JSON carries the amount in the smallest currency unit, as
        // Razorpay expects: ₹ 899 × 100 gives 89900.
        assertEquals(89900, new JSONObject(AppRun.nextStarted().getStringExtra("OPTIONS")).getInt("amount"));

        // Bought from its details, it is ordered as a Drive course too.
        AppRun.tapText(first, "View Details");
        AppRun.waitFor(() -> AppRun.showsText(screen, "Buy Now"));
        AppRun.tapText(screen, "Buy Now");
        AppRun.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pay Online");
        // The order from the details screen is the second new record, at index orders + 1. Its
        // item type matches the one from the sheet.
        AppRun.waitFor(() -> server.records("orders").size() > orders + 1);
        assertEquals("6", server.records("orders").get(orders + 1).getAsJsonObject().get("itemtype").getAsString());
    }
}
