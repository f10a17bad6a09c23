package com.tornevo.core.activity;

/**
 * Placeholder while it is written.
 */
public class QuizTestSeriesActivity extends app.listeners.PaymentActivity {
}
