/*
 * Follows an offline centre's course from its row's View Details to CourseExploreActivity and buys
 * it there. The test waits for the course list through OfflineCentreTest's helpers, reads the
 * detail's name and description, and checks that a course not bought offers Buy rather than View.
 * The buy sheet must name the course and show its price alone, and Pay Online must record the
 * course's order and start the checkout.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 29, an offline centre's course from its View Details. (A class of its own: the checkout
 * library opens one checkout per test process, and OfflineCentreTest opens one.)
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineCourseDetailTest {
    /**
     * A course row's View Details opens the course's detail screen, with its name and description,
     * where it is bought: its sheet's Pay Online makes the course's order and opens the checkout.
     */
    @Test
    public void viewDetailsOpensTheCourse() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        OfflineCenterCoursesActivity courses = AppRun.launch(new Intent(main, OfflineCenterCoursesActivity.class)
                .putExtra("centerName", "Delhi Centre"));
        // Both the adapter count and a laid-out row are needed before getChildAt(0) is tapped.
        AppRun.waitFor(() -> OfflineCentreTest.shown(courses) == 2 && OfflineCentreTest.list(courses).getChildCount() > 0);
        // View Details, unlike View Course, leads to a detail screen rather than straight to the
        // payment sheet.
        AppRun.tapText(OfflineCentreTest.list(courses).getChildAt(0), "View Details");
        Intent next = AppRun.nextStarted();
        assertEquals(CourseExploreActivity.class.getName(), next.getComponent().getClassName());
        CourseExploreActivity explore = AppRun.launch(next);
        // Waits until the detail layout holds the name view before its text is read.
        AppRun.waitFor(() -> explore.findViewById(R.id.name) != null);
        assertEquals("Delhi Weekend Batch", ((TextView) explore.findViewById(R.id.name)).getText().toString());
        assertTrue(((TextView) explore.findViewById(R.id.description)).getText().toString()
                .startsWith("Saturday and Sunday classroom batch"));
        // Not bought: the detail offers it for sale, not its content.
        assertEquals(View.VISIBLE, explore.findViewById(R.id.buy_course).getVisibility());
        // The content button is hidden while the course is not bought.
        assertEquals(View.GONE, explore.findViewById(R.id.view_course).getVisibility());

        server.StubServer server = AppRun.server();
        // Counted before the purchase, so the new order sits at index orders.
        int orders = server.records("orders").size();
        explore.findViewById(R.id.buy_course).performClick();
        // The sheet is read straight after the click, with no wait, as the buy click shows it at
        // once.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(OfflineCentreTest.showsText(sheet, "Delhi Weekend Batch"));
        // The total is the course price alone, 4999, with no book added as in
        // OfflineBookPurchaseTest.
        assertEquals("\u20b9 4999", ((TextView) sheet.findViewById(R.id.total)).getText().toString());
        AppRun.tapText(sheet, "Pay Online");
        AppRun.waitFor(() -> server.records("orders").size() > orders);
        // The order names course 301, the same item the centre's course row buys.
        assertEquals("301", server.records("orders").get(orders).getAsJsonObject().get("itemid").getAsString());
        assertEquals("com.razorpay.CheckoutActivity", AppRun.checkoutStarted().getComponent().getClassName());
    }
}
