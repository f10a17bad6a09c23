/*
 * Covers the product store and the address checks that guard its checkout. openFirstProduct opens
 * the store list, buys its first product and waits for StoreActivity's details. checkout waits for
 * the ProductCheckoutFragment in that activity's frame. The main test then fills the address,
 * meets the state and pincode checks, and pays. Paying first leaves an unpaid order on the server;
 * the activity's onPaymentSuccess then sends the store order with its address. Two further tests
 * cover an unserved pincode with an empty name, and a course's book-order form checked out before
 * its pincode is verified.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.adapter.ProductListAdapter;
import app.ui.CheckoutAddressFragment;
import app.ui.ProductCheckoutFragment;
import server.StubServer;

/**
 * Job 31: the book and product store. The store tile lists the server's products; buying one
 * opens its details, then the address form, whose pincode the server checks, and the payment
 * sheet leaves an unpaid order; once the payment is taken, the order reaches the server with its
 * address. A pincode the server does not serve and an empty name are
 * refused, and so is a course's book order's Check Out before its pincode is verified.
 */
@RunWith(RobolectricTestRunner.class)
public class BookStoreTest {

    @Test
    public void productIsBoughtThroughAddressAndPincode() throws Exception {
        StubServer server = AppRun.server();
        AppRun.home("asha@example.com", "asha@123");
        StoreActivity store = openFirstProduct();
        assertEquals("SSC Maths Guide", ((TextView) store.findViewById(R.id.productName)).getText().toString());
        store.findViewById(R.id.buyBtn).performClick();
        // The buy click replaces the activity's frame with the checkout form, which the helper
        // waits for.
        ProductCheckoutFragment checkout = checkout(store);

        fill(checkout.binding.userName, "Asha Learner");
        fill(checkout.binding.userPhone, "9100000001");
        fill(checkout.binding.userPhone2, "9100000009");
        fill(checkout.binding.userCareOf, "R. Learner");
        fill(checkout.binding.userPost, "Connaught Place");
        fill(checkout.binding.userCity, "New Delhi");
        fill(checkout.binding.userAddress, "12 Park Street");
        fill(checkout.binding.landMarkEt, "Near the metro");
        fill(checkout.binding.userPinCode, "110001");
        // With no state picked, and then with the pincode not verified, Check Out only says so.
        checkout.binding.checkOutBtn.performClick();
        // The state is checked before the pincode: with none picked, Check Out names the state
        // first.
        assertEquals("Select State", ShadowToast.getTextOfLatestToast());
        checkout.binding.userState.setSelection(checkout.stateNames.indexOf("Delhi"));
        checkout.binding.checkOutBtn.performClick();
        assertEquals("Verify Pincode", ShadowToast.getTextOfLatestToast());
        // The payments dialog field may still be null, so it is null-checked before isShowing.
        assertFalse(store.paymentsDialog != null && store.paymentsDialog.isShowing());
        checkout.binding.verifyPincode.performClick();
        AppRun.waitFor(() -> "Delivery available to 110001".equals(checkout.binding.pincodeStatus.getText().toString()));

        // Counted just before Check Out so that the wait detects the order it creates.
        int orders = server.records("orders").size();
        checkout.binding.checkOutBtn.performClick();
        AppRun.waitFor(() -> store.paymentsDialog != null && store.paymentsDialog.isShowing());
        AppRun.tapText(store.paymentsDialog.getWindow().getDecorView(), "Pay Online");
        AppRun.waitFor(() -> server.records("orders").size() > orders);
        JsonObject order = null;
        // The loop leaves order holding the last record, the newest one.
        for (JsonElement e : server.records("orders")) {
            order = e.getAsJsonObject();
        }
        assertNotNull(order);
        assertEquals("401", order.get("itemid").getAsString());
        // Choosing Pay Online only records the order on the server; it stays unpaid until a
        // payment is reported.
        assertFalse(order.get("paid").getAsBoolean());

        // The checkout answers that the payment was taken: the order goes with its address.
        store.onPaymentSuccess("pay_test_1", null);
        // The store order reaches the server after the success call, so it is polled for; the
        // first record is this test's.
        AppRun.waitFor(() -> server.records("store_orders").size() > 0);
        JsonObject sent = server.records("store_orders").get(0).getAsJsonObject();
        assertEquals("401", sent.get("product_id").getAsString());
        assertEquals("12 Park Street", sent.get("address").getAsString());
        assertEquals("110001", sent.get("pincode").getAsString());
        assertEquals("New Delhi", sent.get("city").getAsString());
        assertEquals("Delhi", sent.get("state").getAsString());
    }

    /** A pincode the server does not deliver to, and a checkout with no name. */
    @Test
    public void unservedPincodeAndEmptyNameAreRefused() throws Exception {
        AppRun.home("asha@example.com", "asha@123");
        StoreActivity store = openFirstProduct();
        store.findViewById(R.id.buyBtn).performClick();
        ProductCheckoutFragment checkout = checkout(store);

        // This pincode is refused by the server, and the status text shows the refusal.
        fill(checkout.binding.userPinCode, "999999");
        checkout.binding.verifyPincode.performClick();
        AppRun.waitFor(() -> "Delivery not available to this pincode".equals(checkout.binding.pincodeStatus.getText().toString()));

        checkout.binding.checkOutBtn.performClick();
        // All fields but the pincode are empty, and the name's toast is the one shown.
        assertEquals("Enter User Name", ShadowToast.getTextOfLatestToast());
        assertFalse(store.paymentsDialog != null && store.paymentsDialog.isShowing());
    }

    /**
     * A folder course's book order (as the course's book choice opens it): Check Out before the
     * pincode is verified says so and asks the server for nothing.
     */
    @Test
    public void bookOrderCheckOutBeforeThePincodeOnlySaysSo() throws Exception {
        StubServer server = AppRun.server();
        AppRun.home("asha@example.com", "asha@123");
        // The book-order screen is launched directly with the extras the course's book choice
        // passes: id, itemType, course name, amount and the book flag.
        BookOrderDetailActivity order = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), BookOrderDetailActivity.class)
                .putExtra("id", 201).putExtra("itemType", 10).putExtra("courseName", "Complete Mathematics Program")
                .putExtra("amount", "4999").putExtra("isBookSelected", 1));
        // A one-element array lets the lambda store the fragment it finds, since a lambda cannot
        // assign a local variable.
        CheckoutAddressFragment[] form = new CheckoutAddressFragment[1];
        AppRun.waitFor(() -> (form[0] = (CheckoutAddressFragment) order.getSupportFragmentManager()
                .findFragmentByTag("CheckoutAddressFragment")) != null && form[0].binding != null);

        form[0].binding.checkOutBtn.performClick();
        // With no pincode verified, Check Out answers only with this toast.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        fill(form[0].binding.userPinCode, "110001");
        form[0].binding.verifyPincode.performClick();
        AppRun.waitFor(() -> "Delivery available to 110001".equals(form[0].binding.pincodeStatus.getText().toString()));
        // After the pincode is verified, the latest toast is still the same text.
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // No add_freecourse_in_purchases record exists, so the early Check Out sent no request
        // there.
        assertEquals(0, server.records("add_freecourse_in_purchases").size());
    }

    /** The store tile's list (HomeStoreActivity, as the home screen opens it); buys the first. */
    private static StoreActivity openFirstProduct() throws Exception {
        // HomeStoreActivity is built directly, as the store tile opens it.
        HomeStoreActivity home = Robolectric.buildActivity(HomeStoreActivity.class).setup().get();
        RecyclerView products = ContentViews.waitForList(home, R.id.storeRecycler, 2);
        ContentViews.waitForText(home, "English Grammar Workbook");
        ProductListAdapter.ProductViewHolder first =
                (ProductListAdapter.ProductViewHolder) products.findViewHolderForAdapterPosition(0);
        // The holder at adapter position 0 is the first product, and its buy button starts
        // StoreActivity.
        first.buyButton.performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
        StoreActivity store = AppRun.launch(next);
        // The product's name showing marks the details as loaded, which the caller then reads.
        ContentViews.waitForText(store, "SSC Maths Guide");
        return store;
    }

    private static ProductCheckoutFragment checkout(StoreActivity store) {
        ProductCheckoutFragment[] fragment = new ProductCheckoutFragment[1];
        AppRun.waitFor(() -> {
            ContentViews.frame();
            // Each poll first runs ContentViews.frame, then checks that the frame holds a
            // ProductCheckoutFragment whose binding is set, and keeps it through the array.
            return store.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ProductCheckoutFragment
                    && (fragment[0] = (ProductCheckoutFragment) store.getSupportFragmentManager().findFragmentById(R.id.frame)).binding != null;
        });
        return fragment[0];
    }

    private static void fill(EditText field, String text) {
        field.setText(text);
    }
}
