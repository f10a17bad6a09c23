package com.tornevo.core.activity;

/**
 * Placeholder while it is written.
 */
public class OfflineTestFormActivity extends app.listeners.PaymentActivity {
}
