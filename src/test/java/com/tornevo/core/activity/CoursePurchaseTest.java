/*
 * Exercises buying from the catalogue: the pricing plan dialog, the payment sheet, the coupon
 * check and Pay Online. openPaymentSheet opens the catalogue through CourseCatalogueTest, clicks
 * the first featured course's Buy Now and then its first plan, and returns the newest dialog,
 * which is the sheet. The first test counts the server's order records before and after paying so
 * that it inspects only the order Pay Online adds. The last test checks that a course priced 0
 * stops at a toast and opens no dialog.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 12: buying a course from the catalogue: its pricing plans, the payment sheet of the chosen
 * plan, the coupon check and pay now, which creates the order; the purchase stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePurchaseTest {
    @Test
    public void payingOnAPlanCreatesAnOrderThatStaysUnpaid() throws Exception {
        StubServer server = AppRun.server();
        // The count is taken before anything is tapped, so the wait below ends only on an order
        // added by this test.
        int orders = server.records("orders").size();
        Dialog sheet = openPaymentSheet();
        assertEquals("Physics Crash Course", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        assertEquals("₹ 1999", ((TextView) sheet.findViewById(R.id.total)).getText().toString());

        AppRun.tapText(sheet.getWindow().getDecorView(), "Pay Online");
        AppRun.waitFor(() -> server.records("orders").size() > orders);
        JsonArray all = server.records("orders");
        // The newest order is the last record; itemid 101 and pricing_plan_id 1 are the first
        // featured course and its first plan.
        JsonObject order = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("101", order.get("itemid").getAsString());
        assertEquals("1", order.get("pricing_plan_id").getAsString());
        // The order stays unpaid because the test only starts the checkout and never completes it.
        assertFalse(order.get("paid").getAsBoolean());
        // The order opens Razorpay's checkout screen, where the user would pay: in this debug
        // build after the checkout's integration status dialog, which closes itself in five seconds.
        assertEquals("com.razorpay.CheckoutActivity", AppRun.checkoutStarted().getComponent().getClassName());
        // No purchase record may name course 101, so starting the checkout on its own grants
        // nothing.
        for (JsonElement purchase : server.records("purchases")) {
            assertFalse("101".equals(purchase.getAsJsonObject().get("itemid").getAsString()));
        }
    }

    /** An empty coupon is refused at once; one the server doesn't know shows its error. */
    @Test
    public void couponIsCheckedBeforeItIsTakenOff() throws Exception {
        Dialog sheet = openPaymentSheet();
        // apply_coupon opens the coupon entry first; submitting with the field still empty is
        // refused on the device with a toast.
        sheet.findViewById(R.id.apply_coupon).performClick();
        sheet.findViewById(R.id.submit_coupon).performClick();
        assertEquals("Please enter a coupon code", ShadowToast.getTextOfLatestToast());

        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("NOPE10");
        sheet.findViewById(R.id.submit_coupon).performClick();
        TextView message = sheet.findViewById(R.id.coupon_message);
        // The server's verdict lands in coupon_message asynchronously, so the test waits until any
        // text is shown.
        AppRun.waitFor(() -> message.getText().length() > 0);
        assertEquals("Invalid coupon", message.getText().toString());
        // The total is still ₹ 1999, so the refused coupon took nothing off.
        assertEquals("₹ 1999", ((TextView) sheet.findViewById(R.id.total)).getText().toString());
    }

    /** A course without a price (Biology Foundation, price 0) can't be bought: no plan, no sheet. */
    @Test
    public void courseWithoutAPriceIsNotSold() throws Exception {
        CourseActivity courses = CourseCatalogueTest.openCatalogue();
        RecyclerView featured = courses.findViewById(R.id.featuredVideosRecycler);
        // The test scrolls first because findViewHolderForAdapterPosition returns null for a
        // position that has not been laid out.
        featured.scrollToPosition(1);
        AppRun.waitFor(() -> featured.findViewHolderForAdapterPosition(1) != null);
        View card = featured.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Biology Foundation", ((TextView) card.findViewById(R.id.name)).getText().toString());
        // The latest dialog is kept so that assertSame can prove that Buy Now opened no new
        // dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        card.findViewById(R.id.course_button).performClick();
        assertEquals("Invalid price", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /** The catalogue's Buy Now on the first featured course, then its first pricing plan. */
    private static Dialog openPaymentSheet() throws Exception {
        CourseActivity courses = CourseCatalogueTest.openCatalogue();
        RecyclerView featured = courses.findViewById(R.id.featuredVideosRecycler);
        featured.getChildAt(0).findViewById(R.id.course_button).performClick();
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Two children means both pricing plans are bound; the first one reads "for 6 months".
        AppRun.waitFor(() -> plans.getChildCount() == 2);
        assertEquals("for 6 months", ((TextView) plans.getChildAt(0).findViewById(R.id.validity)).getText().toString());
        plans.getChildAt(0).performClick();
        // The condition is already true; the sheet opened by the plan click is then read as the
        // latest dialog.
        AppRun.waitFor(() -> true);
        return ShadowDialog.getLatestDialog();
    }
}
