package com.tornevo.core.activity;

/**
 * Placeholder while it is written.
 */
public class PreviousYearsPaperActivity extends app.listeners.PaymentActivity {
}
