/*
 * Static helpers behind the test series callbacks. One opens the tests screen for the selected
 * series, one starts a payment through the activity's payment view model, and one shows a short
 * toast.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.widget.Toast;

import app.listeners.PaymentActivity;
import app.ui2.AppUtils;

/**
 * What the test series screens do for their lists (their FeedbackView part): a chosen series opens
 * its tests, and buying one creates its order and opens the checkout.
 */
final class TestSeriesScreens {

    private TestSeriesScreens() {
    }

    /** The selected test series' tests; purchased is the series' paid flag ("1" when bought). */
    static void openTests(PaymentActivity activity, String purchased) {
        Intent intent = new Intent(activity, NewTestTitleActivity.class);
        // testid is put as the int -1, and the paid flag is passed on unchanged as a string.
        intent.putExtra("testid", -1);
        intent.putExtra("isPurchased", purchased);
        activity.startActivity(intent);
    }

    /** Buys an item (a test series or a quiz series) at its transaction price. */
    static void buy(PaymentActivity activity, int itemId, int itemType, String title, String transactionPrice) {
        // The activity is passed both as the first argument and again after the price, followed by
        // three zeros.
        activity.paymentViewModel.callPaymentApi(activity, itemId, itemType, title, transactionPrice, activity, 0, 0, 0);
    }

    static void message(PaymentActivity activity, String message) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (!AppUtils.isNullOrEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
