package com.tornevo.core.activity;

/**
 * Placeholder while it is written.
 */
public class NewTestTitleActivity extends app.listeners.PaymentActivity {
}
