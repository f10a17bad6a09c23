package com.tornevo.core.activity;

/**
 * Placeholder while it is written.
 */
public class TestSeriesSubjectActivity extends app.listeners.PaymentActivity {
}
