package com.tornevo.core.activity;

/**
 * Placeholder while it is written.
 */
public class TestActivity extends app.listeners.PaymentActivity {
}
