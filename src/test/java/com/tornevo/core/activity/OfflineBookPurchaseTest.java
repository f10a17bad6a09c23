/*
 * Buys an offline centre's course together with its book, from the course list through the book's
 * address form to the checkout. The server is seeded so that course 301 carries book 61. View
 * Course shows the offer dialog, Add opens the CheckoutAddressFragment tagged BOOK_ORDER_DETAIL,
 * and BookPurchaseTest.checkOut takes the form to the payment sheet. Pay Online must then record
 * an order with the book selected and start the checkout with the combined amount. The list
 * helpers come from OfflineCentreTest.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.CheckoutAddressFragment;
import server.StubServer;

/**
 * Job 29: an offline centre's course bought with its book, through the book's address form. (A
 * class of its own: the checkout library opens one checkout per test process.)
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineBookPurchaseTest {
    /** The book's Add, the address, Check Out: the course with its book at its offered price. */
    @Test
    public void centreCourseIsOrderedWithItsBookAfterTheAddress() throws Exception {
        // The book is attached to item 301 of zoomcategory_courselist before signing in, so the
        // course list loaded afterwards offers the course with this book.
        StubServer served = AppRun.serverWithItem("zoomcategory_courselist", "301", "{\"bookId\": \"61\", \"book\": "
                + "{\"id\": \"61\", \"title\": \"Chemistry Workbook\", \"price\": \"350\", \"discountPrice\": \"300\", \"image\": \"\"}}");
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        // The order count is taken before buying, so the new order is the record at index orders.
        int orders = served.records("orders").size();
        OfflineCenterCoursesActivity courses = AppRun.launch(new Intent(main, OfflineCenterCoursesActivity.class)
                .putExtra("centerName", "Delhi Centre"));
        AppRun.waitFor(() -> OfflineCentreTest.shown(courses) == 2 && OfflineCentreTest.list(courses).getChildCount() > 0);
        AppRun.tapText(OfflineCentreTest.list(courses).getChildAt(0), "View Course");
        // The latest dialog is the offer opened by the View Course tap.
        View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.showsText(offer, "Chemistry Workbook"));
        AppRun.tapText(offer, "Add");
        AppRun.waitFor(() -> courses.getSupportFragmentManager().findFragmentByTag("BOOK_ORDER_DETAIL") != null);
        CheckoutAddressFragment form = (CheckoutAddressFragment) courses.getSupportFragmentManager().findFragmentByTag("BOOK_ORDER_DETAIL");
        Dialog sheet = BookPurchaseTest.checkOut(form);
        // 5299 is the course's 4999 (as OfflineCourseDetailTest shows for this course) plus the
        // book's discountPrice of 300, not its price of 350.
        assertEquals("\u20b9 5299", ((TextView) sheet.findViewById(R.id.total)).getText().toString());
        AppRun.tapText(sheet.getWindow().getDecorView(), "Pay Online");
        AppRun.waitFor(() -> served.records("orders").size() > orders);
        // The checkout's amount is in hundredths of the shown total: 5299 × 100 = 529900.
        assertEquals(529900, new JSONObject(AppRun.checkoutStarted().getStringExtra("OPTIONS")).getInt("amount"));
        JsonObject order = served.records("orders").get(orders).getAsJsonObject();
        assertEquals("301", order.get("itemid").getAsString());
        // is_book_selected "1" marks that the order includes the book, alongside the course's
        // itemid.
        assertEquals("1", order.get("is_book_selected").getAsString());
        // The address entered during checkout is kept in the default SharedPreferences under
        // SELECTED_BOOK_USER_MODEL. The "" default makes the containment check fail if nothing was
        // kept.
        String kept = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("SELECTED_BOOK_USER_MODEL", "");
        assertTrue(kept.contains("12 Park Street") && kept.contains("110001"));
    }
}
