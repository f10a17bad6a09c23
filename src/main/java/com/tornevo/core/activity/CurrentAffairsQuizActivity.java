package com.tornevo.core.activity;

/**
 * Placeholder while it is written.
 */
public class CurrentAffairsQuizActivity extends app.listeners.PaymentActivity {
}
