/*
 * Buys a course from its detail inside the catalogue, choosing a plan and applying a coupon, then
 * checks both the order and the checkout amount. The test opens the catalogue, taps the first
 * featured course's details, and then taps Buy Course. From the plan dialog it picks the second
 * plan, applies the coupon on the checkout sheet and taps Pay Online once. The new order is read
 * at the index of the old order count, and the checkout's amount comes from the OPTIONS extra of
 * the started checkout intent.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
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

/**
 * Jobs 11-12: a course bought from its detail over the catalogue. (A class of its own: the
 * checkout library opens one checkout per test process, and CourseDetailTest opens one.)
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailPurchaseTest {
    /**
     * The detail's Buy Course on its second plan (\u20b9 2999 for 12 months, where the course is
     * priced \u20b9 1999), a coupon (10 % off, at most \u20b9 150), then one Pay Online: the order
     * carries the plan and the coupon and the checkout charges the plan's price less the coupon.
     */
    @Test
    public void payOnlineOnTheDetailOrdersThePickedPlanWithTheCoupon() throws Exception {
        server.StubServer server = AppRun.server();
        // The orders count is taken first, so the single new order can be found at this index
        // afterwards.
        int orders = server.records("orders").size();
        CourseActivity courses = CourseCatalogueTest.openCatalogue();
        ((RecyclerView) courses.findViewById(R.id.featuredVideosRecycler)).getChildAt(0).findViewById(R.id.view_details).performClick();
        AppRun.waitFor(() -> courses.getSupportFragmentManager().findFragmentByTag("CourseDetailFragment2") != null);
        Fragment detail = courses.getSupportFragmentManager().findFragmentByTag("CourseDetailFragment2");
        AppRun.waitFor(() -> detail.getView() != null);
        detail.getView().findViewById(R.id.buy_course).performClick();
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> plans.getChildCount() == 2);
        // The plan dialog lists two plans; child 1 is the second plan, priced ₹ 2999.
        plans.getChildAt(1).performClick();
        // After the plan is picked, the latest dialog is the checkout sheet, not the plan list.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("\u20b9 2999", ((TextView) sheet.findViewById(R.id.total)).getText().toString());
        // The course has no tax (its price without GST is its price), so its plan has none.
        assertEquals("", ((TextView) sheet.findViewById(R.id.gst)).getText().toString());
        sheet.findViewById(R.id.apply_coupon).performClick();
        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("RAVI10");
        sheet.findViewById(R.id.submit_coupon).performClick();
        // 10 % of 2999 is 299.90, which is above the 150 cap, so only 150 is taken off: 2999 − 150
        // = 2849.
        AppRun.waitFor(() -> "\u20b9 2849".equals(((TextView) sheet.findViewById(R.id.total)).getText().toString()));
        AppRun.tapText(sheet.getWindow().getDecorView(), "Pay Online");
        AppRun.waitFor(() -> server.records("orders").size() > orders);
        JSONObject options = new JSONObject(AppRun.checkoutStarted().getStringExtra("OPTIONS"));
        // The checkout amount is the total times 100, so 2849 becomes 284900.
        assertEquals(284900, options.getInt("amount"));
        assertEquals(orders + 1, server.records("orders").size());
        JsonObject order = server.records("orders").get(orders).getAsJsonObject();
        assertEquals("RAVI10", order.get("coupon_code").getAsString());
        // Plan id "2" matches the second plan that was tapped in the dialog.
        assertEquals("2", order.get("pricing_plan_id").getAsString());
    }
}
