package com.tornevo.core.activity;

/**
 * Placeholder while it is written.
 */
public class SliderTestSeriesActivity extends app.listeners.PaymentActivity {
}
