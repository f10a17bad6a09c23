package com.tornevo.core.activity;

/**
 * Placeholder while it is written.
 */
public class TestSectionActivity extends app.listeners.PaymentActivity {
}
