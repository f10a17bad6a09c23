package com.tornevo.core.activity;

/**
 * Placeholder while it is written.
 */
public class DailyQuizActivity extends app.listeners.PaymentActivity {
}
