/*
 * Gives any PaymentActivity that implements it the FeedbackView callbacks of a test series list,
 * each one forwarded to TestSeriesScreens. The casts throw ClassCastException if an implementer is
 * not a PaymentActivity.
 */
package com.tornevo.core.activity;

import app.listeners.PaymentActivity;
import app.ui.callback.FeedbackView;

/**
 * The FeedbackView part of a screen (a PaymentActivity) that hosts test series lists: a chosen
 * series opens its tests, buying one opens the checkout, and messages show as toasts.
 */
public interface TestSeriesFeedbackView extends FeedbackView {

    /** Opens the chosen series' tests; isPaid is its paid flag ("1" when bought). */
    @Override
    default void showFeedbackError(String isPaid) {
        TestSeriesScreens.openTests((PaymentActivity) this, isPaid);
    }

    @Override
    default void showFeedbackResult(int resultCode, String message) {
        // resultCode is ignored; only a non-empty message shows, as a toast.
        TestSeriesScreens.message((PaymentActivity) this, message);
    }

    /** Buys the series: its id, purchase type, title and transaction price. */
    @Override
    default void showFeedbackSummary(int itemId, int itemType, String title, String price) {
        TestSeriesScreens.buy((PaymentActivity) this, itemId, itemType, title, price);
    }

    @Override
    default void showFeedbackDetail(int status, int itemId, String title, String message) {
        // status, itemId and title are ignored; the message is handled like a result's.
        TestSeriesScreens.message((PaymentActivity) this, message);
    }
}
