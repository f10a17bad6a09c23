package com.tornevo.core.activity;

/**
 * Placeholder while it is written.
 */
public class QuizTestTitleActivity extends app.listeners.PaymentActivity {
}
