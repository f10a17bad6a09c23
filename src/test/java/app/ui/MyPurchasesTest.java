/*
 * Tests the My Purchases screen opened from the main drawer, against the stub server.
 * openFromDrawer waits until the drawer list has at least two rows, taps the second and launches
 * the started MyPurchaseActivity. The first test checks the bought course's row, then goes through
 * the extension sheet: its price, the hidden payment options, a rejected and then an accepted
 * coupon, and finally Pay Online. It reads the order that the server recorded. The second test
 * checks the empty layout for a user with no purchases.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyPurchaseActivity;

import server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 20: My Purchases (from the drawer) lists what the user has bought, whose validity can be
 * extended (the applied coupon goes with the unpaid order); with nothing bought it shows its
 * empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPurchasesTest {
    private static MyPurchaseActivity openFromDrawer(MainActivity main) throws Exception {
        RecyclerView drawer = main.findViewById(R.id.nav_drawer_recycler);
        // Row index 1 is the My Purchases entry, so fewer than two rows would make getChildAt(1)
        // null.
        AppRun.waitFor(() -> drawer.getChildCount() > 1);
        main.drawer.open();
        drawer.getChildAt(1).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(MyPurchaseActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.launch(next);
    }

    @Test
    public void drawerOpensPurchasesWithTheBoughtCourse() throws Exception {
        // home and the later server() call share one server, because both run under the same test
        // application.
        MyPurchaseActivity purchases = openFromDrawer(AppRun.home("asha@example.com", "asha@123"));
        AppRun.waitFor(() -> {
            RecyclerView list = purchases.findViewById(R.id.rv_purchases);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = purchases.findViewById(R.id.rv_purchases);
        // find collects every matching view under the row, so a non-empty result means the course
        // name is shown somewhere in it.
        assertTrue(!AppRun.find(list.getChildAt(0), v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Organic Chemistry Essentials")).isEmpty());

        // The extension sheet charges the extension's price; its coupon is checked, and paying
        // creates the extension's order, which stays unpaid.
        AppRun.find(list.getChildAt(0), v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().equals("Extend the Purchase for 6 months")).get(0).performClick();
        // The extension tap opens a dialog, and the latest dialog is that sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("₹ 499", ((TextView) sheet.findViewById(R.id.total)).getText().toString());
        // Pay Later and Google Play are not offered here.
        assertFalse(sheet.findViewById(R.id.bharatx_layout).isShown());
        assertFalse(sheet.findViewById(R.id.play_billing).isShown());
        sheet.findViewById(R.id.apply_coupon).performClick();
        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("NOPE10");
        sheet.findViewById(R.id.submit_coupon).performClick();
        TextView message = sheet.findViewById(R.id.coupon_message);
        // The coupon check comes back from the network, so the test waits until some message
        // appears before comparing it.
        AppRun.waitFor(() -> message.getText().length() > 0);
        assertEquals("Invalid coupon", message.getText().toString());
        ((EditText) sheet.findViewById(R.id.coupon_text)).setText("EXTEND50");
        sheet.findViewById(R.id.submit_coupon).performClick();
        // Only the prefix is compared, since the success text may go on after it.
        AppRun.waitFor(() -> message.getText().toString().startsWith("Coupon applied successfully"));
        StubServer server = AppRun.server();
        AppRun.tapText(sheet.getWindow().getDecorView(), "Pay Online");
        // Exactly one order record: paying creates one order and nothing else.
        AppRun.waitFor(() -> server.records("orders").size() == 1);
        JsonObject order = server.records("orders").get(0).getAsJsonObject();
        assertEquals("102", order.get("itemid").getAsString());
        // The order's string fields carry the item id, the extension flag "1" and the accepted
        // coupon. The rejected code never reaches the order.
        assertEquals("1", order.get("is_extended").getAsString());
        assertEquals("EXTEND50", order.get("coupon_code").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
    }

    @Test
    public void nothingBoughtShowsEmptyState() throws Exception {
        // This user has no purchases, so only the empty container is expected to become visible.
        MyPurchaseActivity purchases = openFromDrawer(AppRun.home("ravi@example.com", "ravi@123"));
        AppRun.waitFor(() -> {
            View empty = purchases.findViewById(R.id.no_purchase_container);
            return empty != null && empty.getVisibility() == View.VISIBLE;
        });
        RecyclerView list = purchases.findViewById(R.id.rv_purchases);
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
    }
}
