package com.tornevo.core.activity;

import app.listeners.PaymentActivity;
import app.ui.callback.FeedbackView;

/**
 * A screen that hosts test series lists (their FeedbackView part): a chosen series opens its
 * tests, buying one opens the checkout, and messages show as toasts.
 */
public abstract class TestSeriesHostActivity extends PaymentActivity implements FeedbackView {

    /** Opens the chosen series' tests; isPaid is its paid flag ("1" when bought). */
    @Override
    public void showFeedbackError(String isPaid) {
        TestSeriesScreens.openTests(this, isPaid);
    }

    @Override
    public void showFeedbackResult(int resultCode, String message) {
        TestSeriesScreens.message(this, message);
    }

    /** Buys the series: its id, purchase type, title and transaction price. */
    @Override
    public void showFeedbackSummary(int itemId, int itemType, String title, String price) {
        TestSeriesScreens.buy(this, itemId, itemType, title, price);
    }

    @Override
    public void showFeedbackDetail(int status, int itemId, String title, String message) {
        TestSeriesScreens.message(this, message);
    }
}
