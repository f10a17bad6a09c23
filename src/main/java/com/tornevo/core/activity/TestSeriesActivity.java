package com.tornevo.core.activity;

/**
 * Placeholder while it is written.
 */
public class TestSeriesActivity extends app.listeners.PaymentActivity {
}
