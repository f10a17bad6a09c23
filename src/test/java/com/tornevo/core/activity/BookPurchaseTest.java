/*
 * Buys a course together with its book. Course 104 gets a bookModel, and the book's Add in the buy
 * dialog brings up CheckoutAddressFragment. checkOut then fills that form, verifies its pincode
 * and returns the payment sheet. After Pay Online, the server must hold an order with the course
 * id and is_book_selected "1". The checkout must charge the sheet's total, and the address must be
 * kept in default shared preferences. checkOut is static and package-visible; fill finds each
 * field by its hint text rather than by id.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import android.preference.PreferenceManager;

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
 * Job 12: a course bought with its book from its detail, through the book's address form. (A
 * class of its own: the checkout library opens one checkout per test process.)
 */
@RunWith(RobolectricTestRunner.class)
public class BookPurchaseTest {
    /** The book's Add, the address (its fields named), Check Out: the course and book ordered. */
    @Test
    public void courseIsOrderedWithItsBookAfterTheAddress() throws Exception {
        StubServer server = AppRun.serverWithCourse("104", "bookModel",
                "{\"id\": \"81\", \"title\": \"Mathematics workbook\", \"price\": \"350\", \"discountPrice\": \"350\", \"image\": \"\"}");
        // The order count before buying lets the wait detect the new order and locate it.
        int orders = server.records("orders").size();
        CourseActivity courses = CourseCatalogueTest.openCatalogue();
        Fragment detail = CourseCatalogueTest.openDetail(courses, "Mathematics Practice Batch");
        detail.getView().findViewById(R.id.buy_course).performClick();
        // The buy dialog's decor view is searched by text, so the book and its Add are found as
        // shown.
        View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.showsText(offer, "Mathematics workbook"));
        AppRun.tapText(offer, "Add");
        // The address form is added to the catalogue activity's fragment manager under this tag,
        // so the test waits until the tag resolves.
        AppRun.waitFor(() -> courses.getSupportFragmentManager().findFragmentByTag("CheckoutAddressFragment") != null);
        CheckoutAddressFragment form = (CheckoutAddressFragment) courses.getSupportFragmentManager().findFragmentByTag("CheckoutAddressFragment");
        Dialog sheet = checkOut(form);
        assertEquals("\u20b9 1349", ((TextView) sheet.findViewById(R.id.total)).getText().toString());
        AppRun.tapText(sheet.getWindow().getDecorView(), "Pay Online");
        AppRun.waitFor(() -> server.records("orders").size() > orders);
        // The checkout amount is the sheet's total in hundredths: 1349 × 100 = 134900.
        assertEquals(134900, new JSONObject(AppRun.checkoutStarted().getStringExtra("OPTIONS")).getInt("amount"));
        JsonObject order = server.records("orders").get(orders).getAsJsonObject();
        assertEquals("104", order.get("itemid").getAsString());
        // The book choice is stored on the order as the string "1".
        assertEquals("1", order.get("is_book_selected").getAsString());
        // The address is kept for the book's delivery.
        String kept = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("SELECTED_BOOK_USER_MODEL", "");
        // Only parts of the kept value are checked, so the format it is saved in is not fixed by
        // the test.
        assertTrue(kept.contains("12 Park Street") && kept.contains("110001") && kept.contains("Delhi"));
    }

    /**
     * The address typed into the form's fields (found by their hints), its pincode verified, Delhi
     * picked and Check Out tapped: the payment sheet that opens.
     */
    static Dialog checkOut(CheckoutAddressFragment form) {
        // The fragment's view is null until it has been created, and the fields are searched
        // inside it.
        AppRun.waitFor(() -> form.getView() != null);
        View fields = form.getView();
        fill(fields, "Name", "Asha Learner");
        fill(fields, "Phone number", "9100000001");
        fill(fields, "Alternate phone number", "9100000009");
        fill(fields, "Care of (C/O)", "R. Learner");
        fill(fields, "Address", "12 Park Street");
        fill(fields, "Landmark", "Near the metro");
        fill(fields, "City", "New Delhi");
        fill(fields, "Post office", "Connaught Place");
        fill(fields, "Pincode", "110001");
        // Pincode verification is a server request; its status text shows it finished before the
        // state is picked.
        form.binding.verifyPincode.performClick();
        AppRun.waitFor(() -> "Delivery available to 110001".equals(form.binding.pincodeStatus.getText().toString()));
        // The form's states list must contain "Delhi" for this index to be valid. The selection
        // updates selectedState, which is then waited for.
        form.binding.userState.setSelection(form.states.indexOf("Delhi"));
        AppRun.waitFor(() -> "Delhi".equals(form.selectedState));

        form.binding.checkOutBtn.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet is captured right after Check Out, then awaited until it shows and has
        // rendered its Pay Online option.
        AppRun.waitFor(() -> sheet.isShowing() && AppRun.showsText(sheet.getWindow().getDecorView(), "Pay Online"));
        return sheet;
    }

    /** Types into the field whose hint names it, as a user finds it. */
    private static void fill(View form, String hint, String text) {
        ((EditText) AppRun.find(form, v -> v instanceof EditText && hint.contentEquals(((EditText) v).getHint())).get(0)).setText(text);
    }
}
