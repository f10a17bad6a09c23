/*
 * Buys the first of two instalments of course 101 through the real screens: the course detail's
 * Installment link, the instalment list, its action button and the payment sheet's Pay Online. The
 * server is seeded with the two instalments before the catalogue opens. The order count taken
 * beforehand locates the new order.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * Job 12: a course's first instalment paid from its detail's Installment. (A class of its own:
 * the checkout library opens one checkout per test process.)
 */
@RunWith(RobolectricTestRunner.class)
public class InstalmentPurchaseTest {
    @Test
    public void instalmentIsOrderedWithItsNumber() throws Exception {
        // Only instalment 1 has insCanselect 1, and its price 1000 differs from instalment 2's
        // 999, so the amount charged shows which row was bought.
        StubServer server = AppRun.serverWithCourse("101", "installationModels", "["
                + "{\"insNo\": 1, \"insPrice\": 1000, \"insExpiryDate\": \"\", \"insValidity\": \"30\", \"insIspaid\": 0, \"insCanselect\": 1},"
                + "{\"insNo\": 2, \"insPrice\": 999, \"insExpiryDate\": \"\", \"insValidity\": \"30\", \"insIspaid\": 0, \"insCanselect\": 0}]");
        int orders = server.records("orders").size();
        Fragment detail = CourseCatalogueTest.openDetail(CourseCatalogueTest.openCatalogue(), "Physics Crash Course");
        AppRun.tapText(detail.getView(), "Installment");
        CourseInstallmentActivity instalments = AppRun.launch(AppRun.nextStarted());
        RecyclerView list = instalments.findViewById(R.id.course_list_recycler);
        AppRun.waitFor(() -> list.getChildCount() == 2);
        // Tapping the first row selects instalment 1 before the action button is pressed.
        list.getChildAt(0).performClick();
        instalments.findViewById(R.id.course_list_action).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Physics Crash Course - Instalment 1", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        AppRun.tapText(sheet.getWindow().getDecorView(), "Pay Online");
        AppRun.waitFor(() -> server.records("orders").size() > orders);
        // The checkout options carry the amount as the price times 100: 1000 gives 100000.
        assertEquals(100000, new JSONObject(AppRun.checkoutStarted().getStringExtra("OPTIONS")).getInt("amount"));
        // The new order sits at index orders, the count taken before the purchase.
        assertEquals("1", server.records("orders").get(orders).getAsJsonObject().get("installment_no").getAsString());
    }
}
